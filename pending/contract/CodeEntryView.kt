package contract

import au.com.valrevan.mvp.MvpView
import io.reactivex.r_2

/**
 * Code entry contract. Input and validity arrive as r_2 values returned by the change methods.
 */
interface CodeEntryView : MvpView {
    fun showDetails(title: String, notice: String, instruction: String)
    fun setCodeLength(length: Int)
    fun codeChanges(): r_2<String>
    fun resendChanges(): r_2<String>
    fun emailChanges(): r_2<String>
    fun showSuccessPage()
    fun setRemaining(remaining: Int)
    fun showResend()
    fun setMaxAttempts(max: Int)
    fun resetInput()
    /**
     * Reads back the value set through setCodeLength.
     */
    fun getCodeLength(): Int
    fun getAttemptsLeft(): Int
    fun isResendEnabled(): Boolean
    fun isCodeComplete(): Boolean
    fun validityChanges(): r_2<Boolean>
    fun hideError()
    fun showCodeError(length: String)
}
