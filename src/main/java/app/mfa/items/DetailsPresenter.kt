/*
 * Abstract presenter bound to an MfaStatusView whose subclasses must implement start, stop, resume
 * and pause.
 */
package app.mfa.items

import app.mfa.MfaStatusView
import au.com.valrevan.mvp.Presenter

abstract class DetailsPresenter: Presenter<MfaStatusView>() {
    abstract fun onStart()
    abstract fun onStop()
    abstract override fun onResume()
    abstract override fun onPause()
}
