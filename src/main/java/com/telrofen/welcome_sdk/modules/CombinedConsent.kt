package com.telrofen.welcome_sdk.modules

/** The step where the user gives the consents that the flow combines on one screen. */
class CombinedConsent private constructor(val combinedConsentsId: String?) : BaseModule(Modules.COMBINED_CONSENT) {

    class Builder {
        private var combinedConsentsId: String? = null

        fun setCombinedConsentsId(id: String?) = apply { combinedConsentsId = id }

        fun build(): CombinedConsent = CombinedConsent(combinedConsentsId)
    }
}
