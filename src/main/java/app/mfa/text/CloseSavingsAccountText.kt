/*
 * Gives fixed resource texts for approving the closure of a savings account, whatever the details
 * passed in. The approve label, decline label and decline header are the same resources used for
 * closing a transaction account. Only the title and the success message are specific to savings.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import au.com.valrevan.repository.mfa.model.CloseAccountDetails

class CloseSavingsAccountText(override val context: Context) : MfaMessages<CloseAccountDetails> {
    override fun getTitle(data: CloseAccountDetails?): String = resources.getString(R.string.mfa_title_close_savings_account)
    override fun getApproveLabel(data: CloseAccountDetails?): String = resources.getString(R.string.mfa_cta_approve_close_account)
    override fun getApprovedMessage(data: CloseAccountDetails?, local: CloseAccountDetails?): String = resources.getString(R.string.mfa_success_close_savings_account)
    override fun getDenyLabel(data: CloseAccountDetails?): String = resources.getString(R.string.mfa_cta_decline_close_account)
    override fun getDeclineText(data: CloseAccountDetails?): String = resources.getString(R.string.mfa_decline_header_close_account)
}
