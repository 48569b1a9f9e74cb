/*
 * Extends MvpView with screen callbacks for loading, error messages, success, opening an Intent
 * and navigating back.
 */
package app.mvp

import android.content.Intent
import au.com.valrevan.mvp.MvpView

interface MvpScreenView : MvpView {
    fun showLoading()
    fun showError(message: String)
    fun hideLoading()
    fun openIntent(intent: Intent)
    fun showSuccess()
    fun navigateBack()
}
