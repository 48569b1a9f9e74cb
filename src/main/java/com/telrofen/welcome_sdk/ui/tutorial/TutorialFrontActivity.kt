package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialFrontBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialFrontAdapter
import javax.inject.Inject

/**
 * The ID front tutorial: its pages in a pager. Continue turns the page and leaves after the last one,
 * skip leaves at once; leaving through the exit prompt stores and publishes a cancelled front result.
 */
internal class TutorialFrontActivity : BaseActivity(), TutorialContract.View {

    @Inject
    lateinit var presenter: TutorialFrontPresenter

    private lateinit var binding: OnboardSdkActivityTutorialFrontBinding

    override val screenName = ScreenName.FRONT_ID_HELP

    override val module = Modules.TUTORIAL_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityTutorialFrontBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerTutorialFrontComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .tutorialPresenterModule(TutorialPresenterModule(this))
            .build()
            .inject(this)

        EventUtils.sendTutorialShownEvent(repo, this)
        binding.viewPager.adapter =
            TutorialFrontAdapter(supportFragmentManager, intent.getBooleanExtra(EXTRA_AGE_ASSURANCE, false))
        binding.btnContinue.setOnClickListener { showNextPage() }
        binding.btnSkip.setOnClickListener { finishTutorial() }
    }

    private fun showNextPage() {
        val pager = binding.viewPager
        if (pager.currentItem < pager.adapter!!.count - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            finishTutorial()
        }
    }

    private fun finishTutorial() {
        EventUtils.sendContinueEvent(repo, this)
        finish()
    }

    override fun onBackButtonPressed() {
        handleExit { _, _ ->
            presenter.submitCancelledResult()
            finish()
        }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }

    companion object {
        /** Whether the age assurance page leads the tutorial; no file names the flag's source. */
        const val EXTRA_AGE_ASSURANCE = "com.telrofen.welcome_sdk.ui.tutorial.EXTRA_AGE_ASSURANCE"
    }
}
