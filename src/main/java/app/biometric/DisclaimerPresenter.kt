/*
 * Drives the biometric side of the PIN login screen and decides whether a remote-configured
 * disclaimer PIN is shown. On attach it tracks the thumb-entry screen when biometrics are enabled
 * and enrolled, then starts or surfaces biometrics, then loads the disclaimer. Biometric changes
 * go through the auth service, with results reported to the view on uiScheduler. Availability is
 * checked two ways, by the constructor flag biometricAvailable and by the service's
 * isBiometricAvailable, and different methods use each.
 */
package app.biometric

import analytics2.AnalyticsTracker
import analytics2.trackScreenOnly
import app.auth3.AuthService
import authentication.pin.PinKeypadListener
import app.screens.AppScreen
import au.com.valrevan.encryption.OAuthKeyStore
import au.com.valrevan.repository.disclaimer.model.Disclaimers
import app.payment2.KeyValueStore
import io.reactivex.Scheduler
import results.keepResult
import timber.log.Timber

class DisclaimerPresenter(
    private val userModel: AuthService,
    private val oAuthKeyStore: OAuthKeyStore,
    private val analytics: AnalyticsTracker,
    private val uiScheduler: Scheduler,
    private val remoteConfig: KeyValueStore,
    private val disclaimerPinKey: String,
    private val biometricAvailable: Boolean,
    isBiometricEnabled: Boolean,
    isBiometricRequired: Boolean,
    primaryText: String?,
    secondaryText: String?
) : BiometricPresenter(
    isBiometricEnabled = isBiometricEnabled,
    isBiometricRequired = isBiometricRequired,
    primaryText = primaryText,
    secondaryText = secondaryText
) {

    /**
     * Does nothing unless biometrics are enabled; an available sensor opens the prompt at once,
     * otherwise an enrolled user gets showBiometricState.
     */
    private fun updateLoginFlow() {
        if (isBiometricEnabled) {
            if (userModel.isBiometricAvailable()) {
                view?.onStartBiometric()
            } else if (userModel.isBiometricEnrolled()) {
                showBiometricState()
            }
        }
    }

    private fun showBiometricPrompt() {
        view?.onStartBiometric()
    }

    private fun loadDisclaimerPin() {
        var pin: String? = null

        try {
            // Any exception from the config lookup is logged and leaves pin null, which hides the
            // disclaimer.
            val disclaimers = remoteConfig.getObject(Disclaimers::class.java, disclaimerPinKey)
            if (disclaimers != null) {
                pin = disclaimers.pin
            }
        } catch (e: Exception) {
            // Just leave the pin as null
            Timber.e(e)
        }

        // Enabled biometrics always hide it; otherwise a null or blank pin such as "  " hides it,
        // so only a non-blank pin reaches showDisclaimer.
        if (isBiometricEnabled || pin.isNullOrBlank()) {
            view?.hideDisclaimer()
        } else {
            view?.showDisclaimer(pin)
        }
    }

    /**
     * The prompt opens only after enableBiometric completes.
     */
    fun startBiometricEnrollment() {
        userModel.enableBiometric().observeOn(uiScheduler).subscribe(
            analytics,
            onComplete = { showBiometricPrompt() }
        )
    }

    fun canUseBiometric(): Boolean = userModel.isBiometricLocked()

    override fun onAttach(view: PinKeypadListener) {
        super.onAttach(view)
        if (shouldShowThumbEntry()) {
            analytics.trackScreenOnly(AppScreen.LOGIN_THUMB_ENTRY.label)
        }
        updateLoginFlow()
        loadDisclaimerPin()
    }

    override fun disableBiometric() {
        userModel.disableBiometric().observeOn(uiScheduler).subscribe(
            analytics
        )
    }

    /**
     * Unlike startBiometricEnrollment, completion reports onBiometricChanged(false) instead of
     * opening the prompt.
     */
    override fun enableBiometric() {
        userModel.enableBiometric().observeOn(uiScheduler).subscribe(
            analytics,
            onComplete = { view?.onBiometricChanged(false) }
        )
    }

    override fun shouldShowThumbEntry() =
        isBiometricEnabled && userModel.isBiometricEnrolled()

    override fun onBiometricTapped() {
        if (canUseBiometric()) startBiometricEnrollment() else view?.onStartBiometric()
    }

    override fun resetBiometric() {
        // runCatching keeps a failing key delete from stopping the service reset and the PIN
        // screen, which is shown without waiting for the reset to finish.
        if (biometricAvailable) {
            runCatching { oAuthKeyStore.deleteKey(OAuthKeyStore.KeyAlias.BIOMETRIC) }.keepResult()
        }

        userModel.resetBiometric().observeOn(uiScheduler).subscribe(
            analytics,
            skipComposite = true
        )

        view?.showPinScreen(primaryText, isBiometricRequired)
    }

    override fun showBiometricState() {
        // The constructor flag, not the service check, chooses between the settings screen and
        // reporting canUseBiometric.
        if (biometricAvailable) {
            view?.showBiometricSettings()
        } else {
            view?.onBiometricChanged(canUseBiometric())
        }
    }
}
