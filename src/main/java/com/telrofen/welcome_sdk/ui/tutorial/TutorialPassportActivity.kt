/*
 * Fills the shared tutorial base with the passport layout and injects a TutorialFrontPresenter
 * through the passport component. It then gives the pager its adapter before bindPager wires
 * continue and skip.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialPassportBinding
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialPassportAdapter

/**
 * The passport tutorial: its pages in a pager; the exit prompt publishes a cancelled front result (the
 * passport is the front side).
 */
internal class TutorialPassportActivity : TutorialBaseActivity<TutorialFrontPresenter>() {

    private lateinit var binding: OnboardSdkActivityTutorialPassportBinding

    /**
     * Shares the front tutorial's screen name; the module stays the base's TUTORIAL_ID.
     */
    override val screenName = ScreenName.FRONT_ID_HELP

    override fun inflateAndInject() {
        binding = OnboardSdkActivityTutorialPassportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerTutorialPassportComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .tutorialPresenterModule(TutorialPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun bindViews() {
        // The adapter is set before bindPager because continue reads its page count.
        binding.viewPager.adapter = TutorialPassportAdapter(supportFragmentManager, ageAssurance)
        bindPager(binding.viewPager, binding.btnContinue, binding.btnSkip)
    }
}
