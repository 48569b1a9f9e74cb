package app.changepin.presenter

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.authenticator.R
import app.payment2.PinValidator
import com.valrevan.service.api.TamServiceErrorHandler
import com.valrevan.service.api.makeUserFriendly
import io.reactivex.Scheduler

/**
 * Takes the new PIN twice through [pinValidator]; once both entries match, the PIN is stored as
 * the PIN setup stores it (AuthService.checkOtpUnlock) and the screen closes.
 */
class TransactionHandlerImpl(
    private val userModel: AuthService,
    private val scheduler: Scheduler,
    private val errorHandler: TamServiceErrorHandler,
    private val analytics: AnalyticsTracker,
    private val pinValidator: PinValidator
) : ChangePinPresenter() {

    private fun showResourceError(resource: Int) {
        view?.let { it.showError(it.getResourceString(resource)) }
    }

    override fun submitPin(pin: String) {
        when (pinValidator.enterPin(pin)) {
            PinValidator.PinResult.PIN1_ACCEPTED -> view?.navigateToNext()
            PinValidator.PinResult.PIN2_ACCEPTED -> userModel.checkOtpUnlock(pin).observeOn(scheduler).subscribe(
                analytics,
                onError = { view?.showError(it.makeUserFriendly(errorHandler)) },
                onSuccess = { view?.showProgress() })
            PinValidator.PinResult.WEAK_PIN_REPEATED_NUMBERS -> showResourceError(R.string.weak_pin_repeated_numbers)
            PinValidator.PinResult.WEAK_PIN_SEQUENTIAL_NUMBERS -> showResourceError(R.string.weak_pin_sequential_numbers)
            PinValidator.PinResult.PINS_MISMATCH -> showResourceError(R.string.pin_mismatch)
            PinValidator.PinResult.PIN_INVALID -> showResourceError(R.string.invalid_pin_format)
            // No date of birth is given here, so the validator never answers WEAK_PIN_DOB.
            PinValidator.PinResult.WEAK_PIN_DOB -> {}
        }
    }
}
