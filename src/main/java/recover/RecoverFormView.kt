/*
 * Declares what a presenter drives on a form screen: messages, errors, hints, loading, the step
 * count, the title and button state.
 */
package recover

import au.com.valrevan.mvp.MvpView

interface RecoverFormView : MvpView {

    fun showMessage(text: String)

    fun setLoading(isLoading: Boolean)

    fun clearFields()

    fun showStepCount(size: Int)

    fun showHint(text: String?)

    fun showError(text: String)

    fun setButtonEnabled(isEnabled: Boolean)

    fun setTitle(text: Int)
}
