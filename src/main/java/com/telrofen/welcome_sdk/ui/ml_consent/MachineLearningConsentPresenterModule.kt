/*
 * Hands back the view given at construction to whoever asks for it.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

class MachineLearningConsentPresenterModule(
    val view: MachineLearningConsentContract.View
) {
    fun provideMachineLearningConsentView(): MachineLearningConsentContract.View = view
}
