/*
 * Contract for secure value entry. It has a stream of value changes, a readable secureValue, and
 * label, hint, warning, error and info text. It also has submit, enable and visibility switches,
 * clearing, focus, a progress dialog and the inherited error dialog calls.
 */
package contract

import io.reactivex.disposables.Disposable
import au.com.valrevan.mvp.MvpView
import io.reactivex.Observable

interface SecureInputView : MvpView, ErrorDialogState {
    fun showSecureHint(message: String)

    fun secureValueChanges(): Observable<String>

    fun setSecureSubmit(enabled: Boolean)

    /**
     * The visibility flag comes with a resource id, passed as an Int.
     */
    fun setSecureVisible(visible: Boolean, resId: Int)

    fun setSecureEnabled(enabled: Boolean)

    val secureValue: String

    fun showSecureLabel(label: String)

    fun showSecureWarning(message: String)

    fun showSecureError(message: String)

    fun showSecureInfo(message: String)

    fun requestFocus()

    fun clearSecureInput()

    fun showProgressDialog(message: String?, vararg onDismiss: Disposable)

    fun hideProgressDialog()
}
