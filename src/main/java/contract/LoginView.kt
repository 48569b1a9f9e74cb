/*
 * Contract for the login screen. It covers code entry and the keyboard, a timer with resend,
 * lockout, biometric prompt and enablement, remembered state, option rows, and status, warning,
 * failure and auth error messages. Its getters, such as getEnteredCode, isLocked, isRemembered,
 * isCodeValid and isBiometricAvailable, let callers read the view's current state instead of
 * tracking it themselves.
 */
package contract

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView

/**
 * Login screen contract. getEnteredCode and isLocked are read-only queries of the presenter.
 */
interface LoginView : MvpView {

    fun showKeyboard()

    fun startTimer()

    fun showResendCode()

    fun stopTimer()

    fun disableInput()

    fun enableSubmit()

    fun getEnteredCode(): String

    fun setLoginEnabled(enabled: Boolean)

    fun showLoading()

    fun showLockout()

    fun showBiometricPrompt()

    /**
     * Takes the code as a String, which keeps any leading zeros.
     */
    fun showPinCode(code: String)

    fun showFailure()

    fun setAttempts(attempts: Int)

    fun showStatus(success: Boolean, message: String)

    fun navigateBack()

    fun showNotice(message: String)

    fun onUrlClick(url: String)

    fun showRetry()

    fun clearCode()

    fun hideKeyboard()

    fun isRemembered(): Boolean

    fun isLocked(): Boolean

    fun showOptions(items: List<BaseItem<*, *>>)

    fun showAuthError(message: String)

    fun clearErrors()

    fun isBiometricAvailable(): Boolean
    fun setBiometricEnabled(enabled: Boolean)

    fun hideOptions()

    fun isCodeValid(): Boolean

    fun showSuccess()

    fun showWarning(warning: String)

    fun hideRetry()

    fun setCodeVisible(visible: Boolean)
}
