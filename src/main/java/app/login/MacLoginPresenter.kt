/*
 * Runs a login screen where the user enters a code value called mac and a password, then checks
 * them and, on success, fetches a two-factor status for the view. The mac and password arrive
 * through onAccountSelected and onUsernameEntered and are held in two BehaviorSubjects. onAttach
 * subscribes to both subjects so that every new value updates the view. onBackPressed reads the
 * current values, checks them, rejects a code already stored on the device, and then runs a chain
 * of calls: findMatchingAccount, then checkOtpUnlock with a random code, then fetchMacToken, then
 * twoFaStatusFor. A retryCount field is kept across failed attempts, and the settings store is
 * cleared on both attach and detach.
 */
package app.login

import accountfilter.hasSeed
import app.auth3.AuthService
import au.com.valrevan.authenticator.login.model.LoginHelpItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.widget.bottomsheet.BaseBottomSheetItem
import app.error.MacErrorMapper
import app.payment2.SettingsStore
import helpres.HelpIcons
import helpres.HelpStrings
import io.reactivex.Scheduler
import java.security.SecureRandom
import java.util.Locale
import analytics.events.ForgottenDetailsEvent
import analytics.events.LoginScreenViewEvent
import analytics.events.MacAndPasswordLoginEvent
import analytics.events.MacLoginButtonClickedEvent
import analytics.events.MacShowHidePasswordEvent
import loginres.LoginStrings
import contract.LoginView
import app.login2.SignInPresenter
import app.rx.OnSwallowObserver
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import twofa.TwoFaEvents
import io.reactivex.subjects.BehaviorSubject
import app.useraccount.UserAccountRepository
import io.reactivex.disposables.Disposable

/**
 * prefilledMac, if not null or empty, is shown on attach. The two flag names are looked up in the
 * settings store to decide whether biometrics are enabled on the view.
 */
class MacLoginPresenter(
        private val mUserModel: AuthService,
        private val mUiScheduler: Scheduler,
        private val mErrorHandler: MacErrorMapper,
        private val analytics: AnalyticsTracker,
        private val prefilledMac: String?,
        private val featureFlagManager: SettingsStore,
        private val featureFlagNameForgottenMac: String,
        private val featureFlagForgottenPassword: String,
        private val userAccountRepository: UserAccountRepository
) : SignInPresenter() {
    init {
        // Runs once each time a presenter is built, before any view is attached, so opening the
        // screen is tracked even if no view ever attaches.
        analytics.sendScreenView(LoginScreenViewEvent())
        analytics.sendEvent2(AnalyticsEvent("login mac flow opened"))
    }

    companion object {
        private const val EMPTY_ENTRY = ""
    }

    /**
     * Both subjects start as an empty string, so value is not null when onBackPressed reads it
     * before any input. The mac subject is fed only by onAccountSelected.
     */
    private val mTextMacBehavior: BehaviorSubject<String> = BehaviorSubject.createDefault(EMPTY_ENTRY)
    /**
     * Fed only by onUsernameEntered.
     */
    private val mTextPasswordBehavior: BehaviorSubject<String> = BehaviorSubject.createDefault(EMPTY_ENTRY)

    /**
     * Counts credential failures that happen while view.isLocked() is true. Example: from 0, two
     * such failures raise it to 1 and then 2. The third failure finds it above 1, resets it to 0
     * and hides the options instead of showing a notice.
     */
    private var retryCount = 0

    override fun onAttach(view: LoginView) {
        super.onAttach(view)
        featureFlagManager.clearAll()
        view.setAttempts(LoginStrings.attemptsText)
        // True when at least one stored account has a seed, and that decides whether the code
        // field is visible.
        val loginAsMac = userAccountRepository.accounts.firstOrNull { it.hasSeed() } != null
        view.setCodeVisible(loginAsMac)
        val enableRegister = featureFlagManager.contains(featureFlagNameForgottenMac) || featureFlagManager.contains(featureFlagForgottenPassword)
        view.setBiometricEnabled(enableRegister)
        view.setLoginEnabled(true)
        // Each attach adds new subscriptions. A BehaviorSubject replays its current value on
        // subscribe, so refreshViewState runs on the UI scheduler right after attach.
        mTextMacBehavior.observeOn(mUiScheduler).subscribe(
                onNext = {
                    refreshViewState()
                },
                analytics = analytics
        )
        // A non-empty password shows the lockout view and an empty one shows resend-code. Both
        // cases then refresh the view state.
        mTextPasswordBehavior.observeOn(mUiScheduler).subscribe(
                onNext = { password ->
                    if (password.isNotEmpty()) {
                        view.showLockout()
                    } else {
                        view.showResendCode()
                    }
                    refreshViewState()
                },
                analytics = analytics
        )
        // The prefilled value is shown only when the view has no code entered yet, so text the
        // user has typed is not overwritten, and the timer starts only in that case.
        if (view.getEnteredCode().isEmpty() && !prefilledMac.isNullOrEmpty()) {
            view.showPinCode(prefilledMac)
            view.startTimer()
        }
    }

    private fun refreshViewState() {
        // Does nothing when no view is attached, because subject emissions can still arrive after
        // detach.
        view?.apply {
            if (isRemembered()) {
                stopTimer()
            }
            if (isBiometricAvailable()) {
                clearErrors()
            }
        }
    }

    override fun onDetach() {
        // The store is cleared while the view is still attached, before the base class detaches
        // it.
        featureFlagManager.clearAll()
        super.onDetach()
    }

    private fun twoFaStatusFor(userTwoFaStatus: String): TwoFaStatus {
        // The fetched status string is passed to isUsernameValid. A true result gives Blocked with
        // a fixed message, and false gives Allowed.
        return if (mUserModel.isUsernameValid(userTwoFaStatus)) {
            TwoFaStatus.Blocked("Twofa status unknown")
        } else {
            TwoFaStatus.Allowed()
        }
    }

    /**
     * Sealed, so the when in the success handler covers both cases without an else.
     */
    sealed class TwoFaStatus {
        class Allowed : TwoFaStatus()
        class Blocked(val message: String) : TwoFaStatus()
    }

    override fun onLoginClicked() {
        view?.showLoading()
    }

    override fun onPasswordEntered(pastedMac: String) {
        // Removes newline and tab characters from pasted text before display, so "12\n34" shows as
        // "1234".
        view?.showPinCode(pastedMac.stripLineBreaks())
    }

    override fun onBackPressed() {
        // Nothing happens without a view. Null subject values are tracked as length 0.
        val v = view ?: return
        val mac = mTextMacBehavior.value
        val password = mTextPasswordBehavior.value
        analytics.sendEvent2(MacLoginButtonClickedEvent(mac?.length ?: 0, password?.length ?: 0))
        v.showSuccess()
        // A null or empty mac gives the empty-field error. A length under 6 gives the too-short
        // error, so "abc12" fails and "abc123" passes. Otherwise the error is null.
        val error = when {
            !mac.isNullOrEmpty() -> {
                // If the mac is entered
                when {
                    mac.length < 6 -> {
                        // If mac is too short
                        v.getResourceString(LoginStrings.fieldTooShortError,
                                v.getResourceString(LoginStrings.macFieldName))
                    }
                    else -> {
                        // If valid
                        null
                    }
                }
            }
            else -> {
                // If no mac is entered
                v.getResourceString(LoginStrings.emptyFieldError,
                        v.getResourceString(LoginStrings.macFieldName))
            }
        }
        when {
            // Any validation error stops here, before the password is checked.
            error != null -> {
                v.showAuthError(error)
                return
            }
            v.isRemembered() -> {
                v.stopTimer()
            }
        }
        when {
            // An empty password shows a notice and no login request is made.
            password.isNullOrEmpty() -> {
                // If no password is entered
                v.showNotice(v.getResourceString(LoginStrings.emptyPasswordError))
            }
            else -> {
                // Valid
                if (v.isBiometricAvailable()) {
                    v.clearErrors()
                }
                // Checks for duplicates among stored accounts that have a seed and valid tokens. A
                // match is either an equal mac or an alias equal after trimming and lowercasing,
                // so " Work " matches alias "work". A match shows a notice and skips the login.
                userAccountRepository.accounts
                        .asSequence()
                        .filter(IsMacAccount)
                        .filter(TokensValid)
                        .firstOrNull { account ->
                            account.mac == mac
                                    || mac?.trim()?.lowercase(Locale.getDefault()) == account.alias?.trim()?.lowercase(Locale.getDefault())
                        }
                        ?.apply {
                            view?.showNotice("You have already added a rolling code for this user on this device.")
                        }
                        ?: run {
                            // If user passes validation
                            v.disableInput()
                            analytics.sendEvent2(AnalyticsEvent("login mac"))
                            // mac!! cannot fail here, because the validation above returned on a
                            // null or empty mac. The login result is not used; a new four-digit
                            // code is passed to checkOtpUnlock, and the token status from
                            // fetchMacToken is logged and then handled on the UI scheduler.
                            mUserModel.findMatchingAccount(mac!!, password, MacPasswordMatcher)
                                    .flatMap { loginResult ->
                                        // If login succeeded
                                        analytics.sendEvent2(AnalyticsEvent("login mac successful"))
                                        val randomByte = generateRandomCode()
                                        mUserModel.checkOtpUnlock(randomByte)
                                    }
                                    .flatMap {
                                        mUserModel.fetchMacToken().doOnSuccess {
                                            analytics.sendEvent2(TwoFaEvents.TwoFaStatusEvent(it))
                                        }
                                    }
                                    .observeOn(mUiScheduler)
                                    .subscribe(
                                            onSuccess = { userTwoFaStatus ->
                                                when (val twoFaStatus = twoFaStatusFor(userTwoFaStatus)) {
                                                    is TwoFaStatus.Allowed -> {
                                                        // If the user is allowed to login
                                                        analytics.sendEvent2(AnalyticsEvent("login mac flow successful"))
                                                        // The allowed path shows the status string itself as
                                                        // a warning.
                                                        view?.showWarning(userTwoFaStatus)
                                                    }
                                                    is TwoFaStatus.Blocked -> {
                                                        // If the user is blocked
                                                        analytics.sendEvent2(AnalyticsEvent("login mac flow blocked") {
                                                            // The blocked reason comes from the message set in
                                                            // twoFaStatusFor.
                                                            addParameter("reason", twoFaStatus.message)
                                                        })
                                                        view?.showFailure()
                                                    }
                                                }
                                            },
                                            onError = { e ->
                                                analytics.sendEvent2(MacAndPasswordLoginEvent(false))
                                                analytics.sendEvent2(AnalyticsEvent("login mac flow failed"))
                                                mUserModel.reset()
                                                val accountLocked = mErrorHandler.isMacLoginLocked(e)
                                                val macLocked = mErrorHandler.isMacLocked(e)
                                                if (mErrorHandler.isCredentialError(e)) {
                                                    // If authentication fails
                                                    if (retryCount > 1) {
                                                        // Credential errors use retryCount; other errors go
                                                        // to the lockout check. Before this branch the error
                                                        // is tracked and mUserModel.reset() runs, and after
                                                        // it navigateBack runs for every error.
                                                        retryCount = 0
                                                        view?.hideOptions()
                                                    } else {
                                                        view?.apply {
                                                            if (isLocked()) {
                                                                // The count only rises when the view reports it is
                                                                // locked, and the error notice is shown either way.
                                                                retryCount++
                                                            }
                                                        }
                                                        view?.showNotice(mErrorHandler.getErrorMessage(e))
                                                    }
                                                } else {
                                                    // Both lock flags are computed from the same error.
                                                    // showStatus receives accountLocked so the view can
                                                    // tell an account lock apart from a mac lock.
                                                    if (accountLocked || macLocked) {
                                                        // If error is lockout
                                                        view?.showStatus(accountLocked, mac)
                                                    } else {
                                                        view?.showNotice(mErrorHandler.getErrorMessage(e))
                                                    }
                                                }
                                                view?.navigateBack()
                                            },
                                            analytics = analytics
                                    )
                        }
            }
        }
    }

    // Four random decimal digits
    private fun generateRandomCode(): String {
        val rand = SecureRandom()
        // Each nextInt(10) gives 0 to 9 and the digits are joined as text, so leading zeros stay,
        // as in "0427", and the length is always 4.
        return "${rand.nextInt(10)}" + "${rand.nextInt(10)}" + "${rand.nextInt(10)}" + "${rand.nextInt(10)}"
    }

    override fun onForgotPasswordClicked() {
        // The emitted Boolean is ignored. Each emission shows the biometric prompt and clears the
        // code, but only while a view is attached. The subscription's Disposable is passed to
        // addToComposite.
        mUserModel.isAuthenticatorEnabled()
                .observeOn(mUiScheduler)
                .subscribe(object : OnSwallowObserver<Boolean>(analytics) {
                    override fun onNext(t: Boolean) {
                        if (!isViewAttached()) {
                            return
                        }
                        view?.showBiometricPrompt()
                        view?.clearCode()
                    }

                    override fun onSubscribe(d: Disposable) {
                        d.addToComposite()
                    }
                })
    }

    override fun onRegisterClicked() {
        // Tracks the event and hides the options sheet.
        analytics.sendEvent2(ForgottenDetailsEvent())
        view?.hideOptions()
    }

    override fun onTabSelected(item: Int) {
        // Turns the sheet id back into a help item. Only the broker item records a screen click,
        // and ids that match no item are ignored.
        when (LoginHelpItem.fromInt(item)) {
            // Bind click to various items
            LoginHelpItem.NEED_HELP_ITEM_ID_ADVISER -> view?.onUrlClick("https://help.bank.example/adviser/s/")
            LoginHelpItem.NEED_HELP_ITEM_ID_MBO -> view?.onUrlClick("https://help.bank.example/business/s/")
            LoginHelpItem.NEED_HELP_ITEM_ID_BROKERS -> {
                analytics.trackScreenClick("broker_portal", "login Need help")
                view?.onUrlClick("https://www.bank.example/help/brokers.html")
            }
            LoginHelpItem.NEED_HELP_ITEM_ID_PB -> view?.onUrlClick("https://help.bank.example/s/categories?c__selected_category=digital-banking&c__sub_category=authenticator")
            else -> {}
        }
    }

    override fun onHelpClicked() {
        // The sheetId values are the LoginHelpItem values that onTabSelected handles, so a tap on
        // any of these four items opens its page.
        val options = arrayListOf<BaseItem<*, *>>(
                BaseBottomSheetItem(icon = HelpIcons.needHelpIcon,
                        sheetId = LoginHelpItem.NEED_HELP_ITEM_ID_ADVISER.value,
                        title = HelpStrings.needHelpAdviser,
                        showArrowRight = true
                ),
                BaseBottomSheetItem(icon = HelpIcons.needHelpIcon,
                        sheetId = LoginHelpItem.NEED_HELP_ITEM_ID_MBO.value,
                        title = HelpStrings.needHelpMbo,
                        showArrowRight = true
                ),
                BaseBottomSheetItem(icon = HelpIcons.needHelpIcon,
                        sheetId = LoginHelpItem.NEED_HELP_ITEM_ID_PB.value,
                        title = HelpStrings.needHelpPb,
                        showArrowRight = true
                ),
                BaseBottomSheetItem(icon = HelpIcons.needHelpIcon,
                        sheetId = LoginHelpItem.NEED_HELP_ITEM_ID_BROKERS.value,
                        title = HelpStrings.needHelpBrokers,
                        showArrowRight = true
                )
        )
        view?.showOptions(options)
    }

    override fun onSignInClicked() {
        view?.apply {
            // The event gets the negated validity. A valid code shows retry and hides the
            // keyboard. An invalid one enables submit and hides retry.
            analytics.sendEvent2(MacShowHidePasswordEvent(!isCodeValid()))
            if (isCodeValid()) {
                // If code is valid
                showRetry()
                hideKeyboard()
            } else {
                // If code is not valid
                enableSubmit()
                hideRetry()
            }
        }
    }

    override fun onAccountSelected(mac: String) {
        // Pushing a value makes the mac subscription refresh the view state.
        mTextMacBehavior.onNext(mac)
    }

    override fun onLogoutClicked() {
        view?.showKeyboard()
    }

    override fun onUsernameEntered(password: String) {
        // Pushing a value makes the password subscription switch between lockout and resend-code.
        mTextPasswordBehavior.onNext(password)
    }

    /**
     * Used as a sequence filter in the duplicate check.
     */
    private object IsMacAccount : (UserAccount) -> Boolean {
        override fun invoke(p1: UserAccount): Boolean {
            return p1.hasSeed()
        }
    }

    /**
     * The second filter in the duplicate check, so only accounts with valid tokens count as
     * already added.
     */
    private object TokensValid : (UserAccount) -> Boolean {
        override fun invoke(p1: UserAccount): Boolean {
            return p1.tokensValid
        }
    }

    private object MacPasswordMatcher : (UserAccount, String?) -> Boolean {
        override fun invoke(p1: UserAccount, p2: String?): Boolean {
            // Passed to findMatchingAccount. It requires a seed and an exact, case-sensitive mac
            // match, unlike the trimmed, lowercased alias match in the duplicate check.
            return p1.hasSeed() && p1.mac == p2
        }
    }
}
