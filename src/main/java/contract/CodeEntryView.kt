/*
 * Contract for a screen where the user enters a code of set length. It exposes streams for code
 * edits, resend, email and validity. It also has setters for attempts, remaining count and errors,
 * and getters for length, attempts left, resend state and completeness.
 */
package contract

import au.com.valrevan.mvp.MvpView
import io.reactivex.Observable

interface CodeEntryView : MvpView {
    fun showDetails(title: String, notice: String, instruction: String)
    fun setCodeLength(length: Int)
    fun codeChanges(): Observable<String>
    fun resendChanges(): Observable<String>
    fun emailChanges(): Observable<String>
    fun showSuccessPage()
    fun setRemaining(remaining: Int)
    fun showResend()
    fun setMaxAttempts(max: Int)
    fun resetInput()
    fun getCodeLength(): Int
    fun getAttemptsLeft(): Int
    fun isResendEnabled(): Boolean
    fun isCodeComplete(): Boolean
    fun validityChanges(): Observable<Boolean>
    fun hideError()
    fun showCodeError(length: String)
}
