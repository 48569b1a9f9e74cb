package com.telrofen.welcome_sdk.modules

/** The external verification module; here only where its data comes from. */
class EKYC private constructor() {

    /** Where a verified value is taken from. No file names a source, so it declares none. */
    enum class DataInputSource {
        ;

        companion object {
            @JvmStatic
            fun fromValue(value: String?): DataInputSource? = entries.firstOrNull { it.name == value }
        }
    }
}
