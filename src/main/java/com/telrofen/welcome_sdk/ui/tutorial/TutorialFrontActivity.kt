package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialFrontBinding
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialFrontAdapter

/** The ID front tutorial: its pages in a pager; the exit prompt publishes a cancelled front result. */
internal class TutorialFrontActivity : TutorialBaseActivity<TutorialFrontPresenter>() {

    private lateinit var binding: OnboardSdkActivityTutorialFrontBinding

    override val screenName = ScreenName.FRONT_ID_HELP

    override fun inflateAndInject() {
        binding = OnboardSdkActivityTutorialFrontBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerTutorialFrontComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .tutorialPresenterModule(TutorialPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun bindViews() {
        binding.viewPager.adapter = TutorialFrontAdapter(supportFragmentManager, ageAssurance)
        bindPager(binding.viewPager, binding.btnContinue, binding.btnSkip)
    }

    companion object {
        /** Whether the age assurance page leads the tutorial; no file names the flag's source. */
        const val EXTRA_AGE_ASSURANCE = "com.telrofen.welcome_sdk.ui.tutorial.EXTRA_AGE_ASSURANCE"
    }
}
