package com.telrofen.welcome_sdk.modules

/** The step where the user gives the consents that the flow combines on one screen. */
class CombinedConsent private constructor() : BaseModule(Modules.COMBINED_CONSENT) {

    class Builder {
        fun build(): CombinedConsent = CombinedConsent()
    }
}
