package com.telrofen.welcome_sdk.ui.bio_consent

class BiometricConsentPresenterModule(
    val view: BiometricConsentContract.View
) {
    /**
     * Returns the same view instance given at construction on every call.
     */
    fun provideBiometricConsentView(): BiometricConsentContract.View = view
}
