package com.telrofen.welcome_sdk.commons

/**
 * The SDK's local feature switches. No file sets one or says where they come from, so each
 * answers its default: off.
 */
object FeatureFlags {

    enum class Feature {
        BARCODE_READABILITY,
        LEGACY_ID_CAPTURE,
        ID_CAPTURE_V2,
    }

    @JvmStatic
    fun isEnabled(feature: Feature): Boolean = false
}
