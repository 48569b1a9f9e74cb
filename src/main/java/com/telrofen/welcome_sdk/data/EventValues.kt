package com.telrofen.welcome_sdk.data

/** The keys of the values that the SDK's events carry. */
enum class EventValues(val value: String) {
    MODULE("module"),
    SCREEN_NAME("screenName"),
    ANSWER("answer"),
    ERROR_TYPE("errorType"),
    ERROR_MESSAGE("errorMessage"),
    ERROR_DESCRIPTION("errorDescription"),
    LOGS("logs"),
    CAMERA_WIDTH("cameraWidth"),
    CAMERA_HEIGHT("cameraHeight"),
    FRONT_CAMERA("frontCamera"),
}
