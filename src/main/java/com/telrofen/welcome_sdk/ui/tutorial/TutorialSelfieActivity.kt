/*
 * Injects its presenter, reports the tutorial as shown, wires continue, then lets the presenter
 * choose between the animation and the age image. Both ways out go through finishWith, which puts
 * the outcome on the selfie tips bus before closing. The listener on that bus thus learns whether
 * the user continued or left.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The selfie tutorial: the presenter picks its screen from the cached-selfie flag it was started with;
 * continue publishes true on the selfie tips bus, leaving through the exit prompt false.
 */
internal class TutorialSelfieActivity : BaseActivity(), TutorialSelfieContract.View {

    @Inject
    lateinit var presenter: TutorialSelfiePresenter

    private lateinit var binding: OnboardSdkActivityTutorialSelfieBinding

    override val screenName = ScreenName.SELFIE_CAPTURE_TUTORIAL
    override val module = Modules.SELFIE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityTutorialSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Unlike the ID tutorials, this component takes only the view module; no repository is
        // wired in.
        DaggerTutorialSelfieComponent.builder()
            .tutorialSelfiePresenterModule(TutorialSelfiePresenterModule(this))
            .build()
            .inject(this)
        EventUtils.sendTutorialShownEvent(repo, this)
        binding.btnContinue.setOnClickListener {
            EventUtils.sendContinueEvent(repo, this)
            finishWith(true)
        }
        // Runs after injection; a missing extra counts as no cached selfie, so the plain tutorial
        // shows.
        presenter.setupUI(intent.getBooleanExtra(EXTRA_CACHED_SELFIE, false))
    }

    /**
     * Each of these two methods hides the other's view, so exactly one of the animation and the
     * image is visible after setupUI.
     */
    override fun showTutorialUI() {
        binding.ivAge.visibility = View.GONE
        binding.lottieAnimationView.visibility = View.VISIBLE
    }

    override fun showAgeAssuranceUI() {
        binding.lottieAnimationView.visibility = View.GONE
        binding.ivAge.visibility = View.VISIBLE
    }

    private fun finishWith(success: Boolean) {
        // Publishing precedes finish, so the value is out before the screen closes.
        IncodeWelcome.getInstance().selfieTipsBus.onNext(success)
        finish()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Super is not called, so back alone never closes the screen; only the exit prompt's
        // callback does, publishing false.
        handleExit { _, _ -> finishWith(false) }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }

    companion object {
        /** Whether a selfie was already taken; no file names the flag's source. */
        const val EXTRA_CACHED_SELFIE = "com.telrofen.welcome_sdk.ui.tutorial.EXTRA_CACHED_SELFIE"
    }
}
