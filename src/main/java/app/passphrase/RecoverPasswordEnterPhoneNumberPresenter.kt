/*
 * Runs the phone-number step of password recovery around a shared PasswordData subject. On attach
 * it fills the view from that data, then writes typed numbers back into it and listens for MFA
 * results. The country picker writes the chosen region back into the data. On submit it validates
 * the number, stores the formatted form, and calls forgotPassword. Success on the direct path or
 * through MFA sets userAuthorised, and an ActivityChallenge error passes the challenge details to
 * the view. Countries are loaded once at construction, and unmatched region codes fall back to
 * Australia.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import app.auth.showError
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.error.LoginErrorType
import app.mfa.repository.ActivityChallenge
import app.rx.requireValue
import au.com.valrevan.picker.model.SelectItem
import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.user.model.CountryPhoneExtension
import au.com.valrevan.repository.user.model.CountryPhoneExtensionList
import contract.ErrorView
import io.reactivex.Scheduler
import logging.logError
import recovery.RecoverPasswordEnterPhoneNumberScreen
import res.Strings
import support.PhoneNumberValidator
import io.reactivex.subjects.BehaviorSubject

open class RecoverPasswordEnterPhoneNumberPresenter(
    val analytics: AnalyticsTracker,
    private val userRepository: AuthService,
    private val data: BehaviorSubject<PasswordData>,
    private val uiScheduler: Scheduler,
    private val errorHandler: MacErrorClassifier,
    private val phoneNumberRepository: PhoneNumberValidator
) : SelectionPresenter() {

    /**
     * Loaded with blockingGet during construction, so building the presenter waits for the list,
     * and a failure there is thrown out of the constructor.
     */
    private var availableCountries: CountryPhoneExtensionList = userRepository.getCountryPhoneExtensions().blockingGet()

    init {
        trackScreen()
    }

    /**
     * A classified error type shows itself on the view; otherwise the classifier's message goes to
     * the phone error field. Nothing is shown while no view is attached.
     */
    private fun showError(throwable: Throwable) {
        view?.let { view ->
            errorHandler.toErrorType(throwable)?.let { errorType ->
                errorType.showError(view)
            } ?: errorHandler.getErrorMessage(throwable).apply {
                view.showPhoneError(this)
            }
        }
    }

    private fun markCompleted() {
        // Reached from both the direct success path and a successful MFA result.
        data.changedTo { it.copy(userAuthorised = true) }
    }

    private fun populateView(data: PasswordData) {
        val country = findCountryByCode(data.region)
        // Strips the dial code only if the stored number starts with it, e.g. "+61412345678" under
        // AU shows as "412345678"; a null number shows as empty.
        val phoneNumber = data.phoneNumber?.removePrefix(country.dialCode).orEmpty()
        view?.apply {
            setPhoneNumber(phoneNumber)
            selectPickerIndex(phoneNumber.length)
            showSelectedCountry(country)
        }
    }

    private fun findCountryByCode(code: String?): CountryPhoneExtension {
        // The match ignores case, so a region of "au" finds "AU"; a null or unmatched code falls
        // back to defaultCountry.
        val country = availableCountries.find { it.code.equals(code, ignoreCase = true) }
        return country ?: defaultCountry
    }

    private fun startPasswordRecovery() {
        // formattedPhoneNumber is only set by onSubmit after validation succeeds, so this runs
        // after that write.
        val mac = data.requireValue().mac
        val phoneNumber = data.requireValue().formattedPhoneNumber

        if (mac == null) {
            view?.showPhoneError("Mac can not be null")
            return
        }

        if (phoneNumber == null) {
            view?.showPhoneError("Phone number can not be null")
            return
        }

        // On an ActivityChallenge the view receives the activity id, action and payload and the
        // progress dialog is left open, because the outcome arrives later through
        // observeMfaResult. Any other error is shown and the dialog closed.
        forgotPassword(
            phoneNumber,
            mac
        )
            .observeOn(uiScheduler)
            .doOnDispose {
                view?.hideProgressDialog()
            }
            .subscribe(
                analytics,
                onError = { throwable ->
                    if (throwable is ActivityChallenge) {
                        view?.showCountryDetails(
                            throwable.activityId,
                            throwable.mfaAction,
                            throwable.getPayload()
                        )
                    } else {
                        showError(throwable)
                        view?.hideProgressDialog()
                    }
                },
                onSuccess = {
                    view?.hideProgressDialog()
                    markCompleted()
                }
            ).apply {
                // The dialog is given the subscription itself, so it holds the handle to the
                // running request.
                view?.showProgressDialog(null, this)
            }
    }

    private fun observeMfaResult() {
        // Every result except Pending hides the progress dialog. Success completes the same way as
        // the direct path, Fail and SessionTimeout show errors, and Cancel only closes the dialog.
        view?.requestResultObservable?.subscribe(
            analytics,
            onNext = { status ->
                when (status) {
                    is MfaRequestResult.Success -> {
                        view?.hideProgressDialog()
                        markCompleted()
                    }

                    is MfaRequestResult.Fail -> {
                        view?.hideProgressDialog()
                        showError(status.throwable)
                    }

                    is MfaRequestResult.Cancel -> {
                        view?.hideProgressDialog()
                    }

                    is MfaRequestResult.SessionTimeout -> {
                        view?.run {
                            hideProgressDialog()
                            LoginErrorType.SESSION_TIME_OUT.showError(this)
                        }
                    }

                    MfaRequestResult.Pending -> {
                        // nothing to do while the request is pending
                    }
                }
            }
        )
    }

    private fun observeTextInput() {
        // Each emitted value replaces phoneNumber in the shared data, so onSubmit reads the latest
        // typed text.
        view?.phoneNumberInput()
            ?.observeOn(uiScheduler)
            ?.subscribe(
                analytics,
                onNext = { phoneNumber ->
                    data.changedTo { it.copy(phoneNumber = phoneNumber) }
                }
            )
    }

    override fun onAttach(view: ErrorView) {
        super.onAttach(view)
        view.apply {
            requestFocus()
            dismissPicker()
        }

        // requireValue needs the subject to already hold PasswordData when the view attaches.
        populateView(data.requireValue())
        observeTextInput()
        observeMfaResult()
    }

    open fun trackScreen() {
        analytics.sendScreenView(RecoverPasswordEnterPhoneNumberScreen())
    }

    override fun onDetach() {
        // Hiding the dialog comes before super.onDetach, while the view is still reachable.
        view?.hideProgressDialog()
        super.onDetach()
    }

    override fun onSubmit() {
        val password = data.requireValue()
        val phoneNumber = password.phoneNumber
        val country = findCountryByCode(password.region)

        // A null or empty number stops here with a prompt, and no validation or request is made.
        if (phoneNumber.isNullOrEmpty()) {
            view?.displayInfo("Please enter your phone number first")
            return
        }
        try {
            // The validator's result is stored as formattedPhoneNumber before recovery starts. An
            // exception thrown anywhere in this block, including inside startPasswordRecovery, is
            // logged and reported as an invalid number.
            phoneNumberRepository.validatePhoneNumber(
                phoneNumber,
                country.code
            ).apply {
                data.changedTo { it.copy(formattedPhoneNumber = this@apply) }
                startPasswordRecovery()
            }
        } catch (e: Exception) {
            e.logError("RecoverPasswordEnterPhoneNumberP", "onClickNext", analytics)
            view?.displayInfo("Please enter a valid phone number")
        }
    }

    override fun onSave() {
        // Countries are identified by their code's hashCode as a Long; e.g. "AU" gives 65*31+85 =
        // 2100. The entry matching the current region, or the default, is marked selected.
        val id = findCountryByCode(data.requireValue().region).code.hashCode().toLong()
        view?.apply {
            showPickerItems(
                Strings.countryPickerTitle,
                availableCountries.map { country ->
                    val countryId = country.code.hashCode().toLong()
                    SelectItem(
                        id = countryId,
                        name = "${country.flagEmoji}  ${country.displayName}  (${country.dialCode})",
                        selected = countryId == id
                    )
                }
            )
        }
    }

    override fun onItemSelected(selectItem: SelectItem) {
        availableCountries
            .find { selectItem.id == it.code.hashCode().toLong() }?.apply {
                code?.run {
                    data.changedTo { it.copy(region = this) }
                }
            }
    }

    /**
     * Open so subclasses can replace the repository call.
     */
    open fun forgotPassword(
        phoneNumber: String,
        mac: String
    ) = userRepository.forgotPassword(
        phoneNumber = phoneNumber,
        mac = mac
    )

    companion object {
        // Returned by findCountryByCode whenever no available country matches the region.
        private val defaultCountry = CountryPhoneExtension(
            displayName = "Australia",
            flagEmoji = "🇦🇺",
            code = "AU",
            dialCode = "+61"
        )
    }
}
