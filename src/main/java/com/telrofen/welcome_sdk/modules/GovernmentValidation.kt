package com.telrofen.welcome_sdk.modules

/** The check of the user's data against the government's records. */
class GovernmentValidation private constructor(val skipAnimation: Boolean) : BaseModule(Modules.GOVT_VALIDATION) {

    class Builder {
        private var skipAnimation = false

        fun setSkipAnimation(skipAnimation: Boolean) = apply { this.skipAnimation = skipAnimation }

        fun build(): GovernmentValidation = GovernmentValidation(skipAnimation)
    }
}
