/*
 * View contract for showing progress, showing an error message, or moving on.
 */
package credentials

import au.com.valrevan.mvp.MvpView

interface ForgottenCredentialsView : MvpView {

    fun showProgress()

    fun showError(errorMessage: String)

    fun navigateToNext()
}
