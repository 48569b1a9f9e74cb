/*
 * Sets up the back-ID tutorial on the shared tutorial base: it inflates its layout, injects a
 * TutorialBackPresenter through its component and wires a single continue button.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialBackBinding
import com.telrofen.welcome_sdk.modules.Modules

/** The ID back tutorial: one page that continue leaves; the exit prompt publishes a cancelled back result. */
internal class TutorialBackActivity : TutorialBaseActivity<TutorialBackPresenter>() {

    private lateinit var binding: OnboardSdkActivityTutorialBackBinding

    override val screenName = ScreenName.BACK_ID_HELP

    /**
     * Overrides the base's TUTORIAL_ID, so this screen reports under the back-ID module.
     */
    override val module = Modules.TUTORIAL_BACK_ID

    override fun inflateAndInject() {
        binding = OnboardSdkActivityTutorialBackBinding.inflateTutorialBackBinding(layoutInflater)
        setContentView(binding.root)
        DaggerTutorialBackComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .tutorialPresenterModule(TutorialPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun bindViews() {
        // With no pager here, continue sends the continue event and finishes straight away.
        binding.btnContinue.setOnClickListener { finishTutorial() }
    }
}
