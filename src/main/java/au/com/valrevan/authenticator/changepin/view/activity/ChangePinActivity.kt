/*
 * Runs a PIN change screen. It hosts a pin fragment and sends each entered pin to the presenter,
 * and the presenter calls back to show an error, ask for the next entry, or finish. The presenter
 * is attached in onResume and detached in onPause, so its callbacks reach the activity only while
 * the activity is in the foreground. The fragment is looked up by tag on every callback.
 */
package au.com.valrevan.authenticator.changepin.view.activity

import android.os.Bundle
import app.authenticator.R
import app.authenticator.getAppComponent
import app.changepin.AppProvidersModule
import app.changepin.DaggerChangePinComponent
import app.changepin.presenter.ChangePinPresenter
import credentials.ForgottenCredentialsView
import app.dialog.PromptDialogFragment
import app.payment2.applyWindowColors
import app.view.BaseMvpActivity
import authentication.pin.BasePinFragment
import javax.inject.Inject

class ChangePinActivity : BaseMvpActivity(), BasePinFragment.PinEntryListener, ForgottenCredentialsView {
    @Inject
    lateinit var changePinPresenter: ChangePinPresenter

    private fun injectDependencies() {
        DaggerChangePinComponent.builder()
            .setDependencies(getAppComponent(this))
            .setModule(AppProvidersModule())
            .build()
            .attach(this)
    }

    /**
     * Forgot-pin, biometric and reset requests are left as no-ops on this screen.
     */
    override fun onForgotPin() {}

    /**
     * If no fragment is found under the tag, the nullable cast yields null and the error is
     * silently dropped.
     */
    override fun showError(error: String) {
        (supportFragmentManager.findFragmentByTag(TAG_PIN_FRAGMENT) as BasePinFragment?)?.showPinWithError(getString(R.string.change_pin_title_error), error, false)
    }

    override fun showProgress() {
        (supportFragmentManager.findFragmentByTag(TAG_PIN_FRAGMENT) as BasePinFragment?)?.animateLogoSwap()
        // Closing is delayed by 1000 ms so the logo swap has time to run before finish.
        handler.postDelayed({
            finish()
        }, 1000)
    }

    override fun onPinEntered(pin: String, isForResetApp: Boolean) {
        // isForResetApp is ignored; every pin goes to submitPin.
        changePinPresenter.submitPin(pin)
    }

    override fun onBiometricValidated(isValidated: Boolean) {}

    override fun onResetApp() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set before any restored
        // fragment can call back into this activity.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pin)
        val pinFragment = PromptDialogFragment.newSimpleInstance(getString(R.string.change_pin_title1), getString(R.string.change_pin_close), false, false)
        // The tag used here is what every later findFragmentByTag lookup depends on.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, pinFragment, TAG_PIN_FRAGMENT).commit()
        applyWindowColors(R.color.background)
    }

    override fun onPause() {
        super.onPause()
        changePinPresenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        changePinPresenter.onAttach(this)
    }
    /**
     * This asks for the next pin entry with the second title, reusing the same fragment.
     */
    override fun navigateToNext() {
        (supportFragmentManager.findFragmentByTag(TAG_PIN_FRAGMENT) as BasePinFragment?)?.showPinScreen(getString(R.string.change_pin_title2), true)
    }

    companion object {
        private const val TAG_PIN_FRAGMENT = "tag_pin_fragment"
    }
}
