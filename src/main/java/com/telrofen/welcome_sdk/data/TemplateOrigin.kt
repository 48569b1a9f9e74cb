package com.telrofen.welcome_sdk.data

/** Where a face template is asked for; [code] is the `origin` the template lookup sends. */
enum class TemplateOrigin(val code: String) {
    APPROVAL("approval"),
    FACE_LOGIN("faceLogin");

    companion object {
        @JvmStatic
        fun approval(): String = APPROVAL.code
    }
}
