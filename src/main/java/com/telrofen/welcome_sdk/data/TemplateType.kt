package com.telrofen.welcome_sdk.data

/** The kind of face template the server keeps; [code] is the `type` the template lookup sends. */
enum class TemplateType(val code: String) {
    FACE("face");

    companion object {
        @JvmStatic
        fun face(): String = FACE.code
    }
}
