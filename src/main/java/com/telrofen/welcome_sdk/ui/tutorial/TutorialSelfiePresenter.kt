package com.telrofen.welcome_sdk.ui.tutorial

import javax.inject.Inject

/** The selfie tutorial's presenter: a cached selfie gets the age assurance screen, else the plain tutorial. */
internal class TutorialSelfiePresenter @Inject constructor(
    private val view: TutorialSelfieContract.View
) : TutorialSelfieContract.Presenter {

    override fun setupUI(cachedSelfie: Boolean) {
        if (cachedSelfie) view.showAgeAssuranceUI() else view.showTutorialUI()
    }

    override fun onDestroy() {
    }
}
