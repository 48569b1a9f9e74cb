package app.mfa.items

import app.mfa.MfaInputView
import au.com.valrevan.mvp.Presenter

/**
 * Presenter that can reload its item.
 */
abstract class RefreshablePresenter : Presenter<MfaInputView>() {
    /**
     * Fetches the item again; each subclass defines how.
     */
    abstract fun reload()
}
