package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialBackBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The ID back tutorial: one page; continue leaves it, and leaving through the exit prompt stores and
 * publishes a cancelled back result.
 */
internal class TutorialBackActivity : BaseActivity(), TutorialContract.View {

    @Inject
    lateinit var presenter: TutorialBackPresenter

    private lateinit var binding: OnboardSdkActivityTutorialBackBinding

    override val screenName = ScreenName.BACK_ID_HELP

    override val module = Modules.TUTORIAL_BACK_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityTutorialBackBinding.inflateTutorialBackBinding(layoutInflater)
        setContentView(binding.root)

        DaggerTutorialBackComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .tutorialPresenterModule(TutorialPresenterModule(this))
            .build()
            .inject(this)

        EventUtils.sendTutorialShownEvent(repo, this)
        binding.btnContinue.setOnClickListener {
            EventUtils.sendContinueEvent(repo, this)
            finish()
        }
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
}
