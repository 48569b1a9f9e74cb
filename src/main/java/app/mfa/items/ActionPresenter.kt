/*
 * Base presenter for MFA answers views; each subclass must implement reload.
 */
package app.mfa.items

import app.mfa.MfaAnswersView
import au.com.valrevan.mvp.Presenter

abstract class ActionPresenter : Presenter<MfaAnswersView>() {
    abstract fun reload()
}
