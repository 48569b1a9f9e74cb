/*
 * Base presenter bound to MfaTimerView, declaring no members of its own.
 */
package app.mfa.items

import app.mfa.MfaTimerView
import au.com.valrevan.mvp.Presenter

abstract class MfaBasePresenter : Presenter<MfaTimerView>()
