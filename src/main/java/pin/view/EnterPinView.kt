/*
 * Declares what the PIN entry screen must offer: loading and message display, attaching fragments
 * with back-stack options, clearing the PIN, the keyboard, and moving on to the dashboard.
 */
package pin.view

import android.content.Context

import au.com.valrevan.mvp.MvpView

interface EnterPinView : MvpView {

    fun proceedToDashboard(showCongratulations: Boolean = false)

    fun showLoading()

    fun hideLoading()

    fun attachEnterPinFragment(tag: String, setTitle: Boolean = false, clearBackStack: Boolean = false, addToBackStack: Boolean = false)

    fun showError(message: String)

    fun showMessage(message: String)

    fun showTitle(title: String)

    fun getContext(): Context

    fun clearPin()

    fun showKeyboard()

}
