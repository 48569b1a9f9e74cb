/*
 * Runs the PIN onboarding screen, whose content sits in one fragment container. A Dagger-injected
 * presenter receives the entered PIN and the biometric choice, and calls back through the
 * MvpScreenView methods to swap fragments or open the next screen. The activity is attached to the
 * presenter in onResume and detached in onPause and onDestroy. The PIN prompt is looked up by the
 * tag "TAG_ENTER_PIN_FRAGMENT" in several methods, and only showSuccess creates it.
 */
package au.com.valrevan.authenticator.onboarding.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import app.dialog.PromptDialogFragment
import au.com.valrevan.lottie.model.LottieHelper
import app.view.BaseMvpActivity
import app.biometric.ui.BiometricListener
import app.authenticator.ResourceIdsP
import app.authenticator.ResourceIdsQ
import app.authenticator.ResourceIdsS
import app.authenticator.appComponent
import javax.inject.Inject
import app.mvp.MvpScreenView
import onboarding.DaggerOnboardingComponent
import app.onboarding.OnboardingModule
import authentication.pin.BasePinFragment
import app.pin.setup.PinSetupBasePresenter
import resources.ResourceIdsB
import resources.ResourceIdsC
import resources.ResourceIdsD
import app.injector.ComponentInjectFragment
import app.payment2.applyWindowColors

class OnBoardingActivity : BaseMvpActivity(), BasePinFragment.PinEntryListener, BiometricListener, MvpScreenView {

    @Inject
    lateinit var onBoardingPresenter: PinSetupBasePresenter

    @Inject
    lateinit var lottieHelper: LottieHelper

    private fun initInjection(){
        DaggerOnboardingComponent
            .builder()
            .appComponent(appComponent)
            .onboardingModule(OnboardingModule())
            .build()
            .inject(this)
    }

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnBoardingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit fields are set before anything reads them;
        // reading one earlier throws UninitializedPropertyAccessException.
        initInjection()
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsC.activity_on_boarding)
        // If there is no toolbar, this block is skipped; otherwise the up arrow leads through
        // onSetupFinished to onBackPressed.
        toolbar?.apply {
            setNavigationOnClickListener(::onNavigateUpClick)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            setBackgroundColor(ContextCompat.getColor(this@OnBoardingActivity, ResourceIdsS.color_toolbar_background))
        }
        applyWindowColors(ResourceIdsS.color_background)
    }

    //region lifecycle
    override fun onDestroy() {
        super.onDestroy()
        onBoardingPresenter.onDetach()
    }

    override fun onPause() {
        super.onPause()
        onBoardingPresenter.onDetach()
    }

    public override fun onResume() {
        super.onResume()
        onBoardingPresenter.onAttach(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        onBoardingPresenter.restoreInstanceState(outState)
    }
    //endregion

    //region Ui
    private fun onNavigateUpClick(view: View) {
        onSetupFinished()
    }

    private fun launchIntentAndFinish(intent: Intent) {
        // Starts the next screen with the given enter and exit animations, then finishAffinity
        // closes this activity and the ones below it in the task, so back cannot return to
        // onboarding.
        activityLauncher.startActivityWithTransition(this@OnBoardingActivity, intent,
            ResourceIdsP.slide_in_right_expand,
            ResourceIdsP.wait_not_half_second_for_effect
        )
        finishAffinity()
    }

    override fun onUseBiometric() {
        onBoardingPresenter.enableLogin()
    }

    override fun onSkipBiometric() {
        onBoardingPresenter.disableLogin()
    }

    override fun showLoading() {
        // Replaces the container with the injected fragment tagged "TAG_SET_UP_BIOMETRIC"; the
        // same animation pair is given for adding and for popping back.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ResourceIdsQ.enter_from_right,
            ResourceIdsQ.wait_half_second_for_effect,
            ResourceIdsQ.enter_from_right,
            ResourceIdsQ.wait_half_second_for_effect
        )
            .replace(
                ResourceIdsB.fragment_container,
                ComponentInjectFragment.newInstance(),
                "TAG_SET_UP_BIOMETRIC"
            )
            .commit()
    }

    override fun hideLoading() {

    }

    /**
     * The non-null cast needs showSuccess to have added the PIN prompt already, or it throws; the
     * prompt then shows the error without animating the PIN.
     */
    override fun showError(error: String) {
        (supportFragmentManager.findFragmentByTag("TAG_ENTER_PIN_FRAGMENT") as PromptDialogFragment).showPinWithError(
            getString(ResourceIdsD.on_boarding_with_pin_title),
            error,
            animatePin = false
        )
    }

    override fun showSuccess() {
        // The elvis branch runs only when no fragment has the tag, so repeated calls reuse the
        // existing prompt and never add a second one.
        supportFragmentManager.findFragmentByTag("TAG_ENTER_PIN_FRAGMENT") as PromptDialogFragment? ?: run {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val pinFragment = PromptDialogFragment.newInstanceWithLogo(
                getString(ResourceIdsD.on_boarding_with_pin_title),
                getString(ResourceIdsD.enter_pin_log_out),
                false,
                false,
                false
            )

            fragmentTransaction.replace(
                ResourceIdsB.fragment_container,
                pinFragment,
                "TAG_ENTER_PIN_FRAGMENT"
            )

            // Set before commit so it takes effect when the prompt first appears: it slides in
            // from the right over 700 ms, slowing as it ends.
            pinFragment.enterTransition =
                Slide(Gravity.RIGHT)
                    .setDuration(700)
                    .setInterpolator(DecelerateInterpolator())
            fragmentTransaction.commit()
        }
    }

    override fun onResetApp() {
        // noop
    }

    override fun onSetupFinished() {
        onBackPressed()
    }

    /**
     * Reuses the existing PIN prompt to show the selection screen; like showError, it throws if
     * the prompt was never added.
     */
    override fun navigateBack() {
        (supportFragmentManager.findFragmentByTag("TAG_ENTER_PIN_FRAGMENT") as PromptDialogFragment).showPinScreen(
            getString(ResourceIdsD.PIN_selection),
            true
        )
    }

    override fun openIntent(intent: Intent) {
        // Posting with a 100 ms delay on the main looper lets the current callback finish before
        // the activity launches the next screen and finishes.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({launchIntentAndFinish(intent)
        }, 100)
    }

    override fun onBiometricValidated(validated: Boolean) {
        // noop
    }

    override fun onPinEntered(pin: String, shouldAuthenticate: Boolean) {
        // Only the PIN goes to the presenter; shouldAuthenticate is ignored.
        onBoardingPresenter.submitPin(pin)
    }

    override fun onErrorAnimationEnd() {
        // noop
    }

    override fun onBackPressed() {
        // super is not called, so back, the toolbar up arrow and onSetupFinished all end here:
        // clear the session, then leave.
        sessionManager.clearSession()
        finishAndLeave()
    }
}
