package com.telrofen.welcome_sdk.modules

/** The step where the user reads a consent (its title and text) and accepts it or leaves. */
class UserConsent private constructor(val title: String?, val content: String?) : BaseModule(Modules.USER_CONSENT) {

    class Builder {
        private var title: String? = null
        private var content: String? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setContent(content: String?) = apply { this.content = content }

        fun build(): UserConsent = UserConsent(title, content)
    }
}
