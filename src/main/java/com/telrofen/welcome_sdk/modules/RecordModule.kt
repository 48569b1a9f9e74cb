package com.telrofen.welcome_sdk.modules

/** A step whose screen the SDK can record while it runs. */
enum class RecordModule {
    FACE_MATCH,
    ID_FRONT,
    ID_BACK,
}
