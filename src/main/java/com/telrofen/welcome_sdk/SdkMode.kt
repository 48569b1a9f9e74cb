package com.telrofen.welcome_sdk

/** How the SDK runs: in full, or only capturing (where it reports no crashes or analytics). */
enum class SdkMode {
    STANDARD,
    CAPTURE_ONLY,
}
