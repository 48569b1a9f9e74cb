package com.telrofen.welcome_sdk.commons.statsig

/** The ID scan's steps that the SDK reports to Statsig as events, by name. */
enum class StatsigEvent {
    ID_SCAN_COMPLETED,
    ID_SCAN_FAILED,
    ID_SCAN_SUCCEEDED,
    ID_FRONT_CAPTURED,
    ID_BACK_CAPTURED,
}
