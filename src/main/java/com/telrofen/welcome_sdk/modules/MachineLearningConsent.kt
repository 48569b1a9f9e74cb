package com.telrofen.welcome_sdk.modules

/** The consent to the use of biometric data for machine learning; here only its formats. */
class MachineLearningConsent private constructor(val consentType: ConsentType) : BaseModule(Modules.ML_CONSENT) {

    class Builder {
        private var consentType = ConsentType.US

        fun setConsentType(consentType: ConsentType) = apply { this.consentType = consentType }

        fun build(): MachineLearningConsent = MachineLearningConsent(consentType)
    }

    /** The consent's wording: US (the first format `Modules` lists, and the one taken otherwise) or GDPR. */
    enum class ConsentType {
        US,
        GDPR;

        companion object {
            @JvmStatic
            fun fromValue(value: String?): ConsentType = entries.firstOrNull { it.name == value } ?: US
        }
    }
}
