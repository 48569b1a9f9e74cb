/*
 * Every getter ignores its CloseAccountDetails argument, null or not, and returns one string
 * resource, so the texts never change with the account being closed.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import au.com.valrevan.repository.mfa.model.CloseAccountDetails

/** CLOSE_BSA_ACCOUNT: fixed strings, shared with the other close-account texts except the title. */
class CloseAccountTexts(override val context: Context) : MfaMessages<CloseAccountDetails> {
    /**
     * Only this title is specific to the account kind; the other four getters read the generic
     * close-account strings.
     */
    override fun getTitle(data: CloseAccountDetails?): String = resources.getString(R.string.mfa_title_close_bsa_account)
    override fun getApproveLabel(data: CloseAccountDetails?): String = resources.getString(R.string.mfa_cta_approve_close_account)
    /**
     * The local argument is ignored as well.
     */
    override fun getApprovedMessage(data: CloseAccountDetails?, local: CloseAccountDetails?): String = resources.getString(R.string.mfa_success_close_account)
    override fun getDenyLabel(data: CloseAccountDetails?): String = resources.getString(R.string.mfa_cta_decline_close_account)
    override fun getDeclineText(data: CloseAccountDetails?): String = resources.getString(R.string.mfa_decline_header_close_account)
}
