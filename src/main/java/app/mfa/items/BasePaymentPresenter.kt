/*
 * Declares the abstract presenter for an MFA payment approval screen, bound to MfaApprovalView and
 * also implementing PaymentContract. Each concrete subclass must supply loading, input checks,
 * approve and reject actions, loading, edit, confirm and visibility flags, and read-only
 * reference, readiness and view-state properties.
 */
package app.mfa.items

import au.com.valrevan.mvp.Presenter
import app.mfa.MfaApprovalView

abstract class BasePaymentPresenter : Presenter<MfaApprovalView>(), PaymentContract {
    abstract fun load()
    abstract fun isValidInput(input: String): Boolean
    abstract fun reset2()
    abstract val reference: String?
    abstract fun refresh()
    abstract fun submit()
    abstract fun approve()
    abstract fun reject()
    abstract fun setLoading(isLoading: Boolean)
    abstract fun setReference(input: String)
    abstract fun setPosition(position: Int)
    abstract fun setSelectedTab(tab: Int)
    abstract fun showDetails()
    abstract fun hideDetails()
    abstract fun retry()
    abstract fun setEditable(proposedStatus: Boolean)
    abstract fun setConfirmed(proposedStatus: Boolean)
    abstract val isReady: Boolean
    abstract fun canApprove(): Boolean
    abstract fun canReject(): Boolean
    abstract fun dismiss()
    abstract fun setVisible(visible: Boolean)
    abstract fun clearInput()
    abstract val paymentState: ViewState
}
