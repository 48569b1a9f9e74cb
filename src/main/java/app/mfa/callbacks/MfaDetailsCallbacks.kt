/*
 * Declares nine handlers, one for each MFA details activity plus one for the web view activity.
 * Each takes the activity instance and returns Unit. Nothing in the interface ties the handlers to
 * each other or requires an order, so an implementation may be called for any subset of these
 * screens.
 */
package app.mfa.callbacks

import au.com.valrevan.authenticator.mfa.view.activity.MfaBankChequeDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaBulkApprovalDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaCloseAccountDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaFileDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaGroupPaymentDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaIttPaymentDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaOpenAccountDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaTdPartialWithdrawalDetailsActivity
import au.com.valrevan.authenticator.mfa.view.activity.MfaWebViewActivity

interface MfaDetailsCallbacks {
    fun handleBankCheque(activity: MfaBankChequeDetailsActivity)
    fun handleBulkApproval(activity: MfaBulkApprovalDetailsActivity)
    fun handleCloseAccount(activity: MfaCloseAccountDetailsActivity)
    fun handleFile(activity: MfaFileDetailsActivity)
    fun handleGroupPayment(activity: MfaGroupPaymentDetailsActivity)
    fun handleIttPayment(activity: MfaIttPaymentDetailsActivity)
    fun handleOpenAccount(activity: MfaOpenAccountDetailsActivity)
    fun handleTdPartialWithdrawal(activity: MfaTdPartialWithdrawalDetailsActivity)
    /**
     * The one handler whose activity is not a details screen; it receives the web view activity in
     * the same way.
     */
    fun handleWebView(activity: MfaWebViewActivity)
}
