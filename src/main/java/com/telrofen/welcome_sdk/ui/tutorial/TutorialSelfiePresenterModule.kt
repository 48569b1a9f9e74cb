/*
 * Holds a tutorial-selfie view and returns that same instance on request.
 */
package com.telrofen.welcome_sdk.ui.tutorial

class TutorialSelfiePresenterModule(val view: TutorialSelfieContract.View) {
    fun provideTutorialSelfieView(): TutorialSelfieContract.View = view
}
