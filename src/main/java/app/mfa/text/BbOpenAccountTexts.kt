/*
 * Supplies the account-opening approval texts. The title, decline text and both button labels are
 * fixed resources that ignore the DTO. Only the approved message varies: it names the kind of
 * account requested.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountDto
import com.valrevan.service.api.payment.model.BbOpenAccountType

internal class BbOpenAccountTexts(context: Context) : BaseMfaMessageProvider<MfaBbOpenAccountDto>(context) {

    /**
     * The title is the same resource whatever the DTO holds.
     */
    override fun getTitle(resourceProvider: MfaBbOpenAccountDto?): CharSequence {
        return resources.getString(R.string.mfa_open_account)
    }

    override fun getApprovedMessage(
        item: MfaBbOpenAccountDto?,
        resourceProvider: MfaBbOpenAccountDto?,
    ): CharSequence {
        // Only the first account in the initiation is examined. Each account type and its
        // display-format variant share one string. A null anywhere in the chain, or an unlisted
        // type, falls back to the generic new-account text.
        val messageRes = when (item?.request?.data?.initiation?.accounts?.firstOrNull()?.accountType) {
            BbOpenAccountType.AT_CALL, BbOpenAccountType.AT_CALL_DISPLAY_FORMAT -> R.string.at_call
            BbOpenAccountType.CHEQUE, BbOpenAccountType.CHEQUE_DISPLAY_FORMAT -> R.string.cheque
            BbOpenAccountType.BUSINESS_BANKING, BbOpenAccountType.BUSINESS_BANKING_DISPLAY_FORMAT -> R.string.business_banking
            BbOpenAccountType.TERM_DEPOSIT, BbOpenAccountType.TERM_DEPOSIT_DISPLAY_FORMAT -> R.string.term_deposit
            else -> R.string.a_new_bank_account
        }
        return resources.getString(messageRes)
    }

    override fun getDeclineText(resourceProvider: MfaBbOpenAccountDto?): String {
        return resources.getString(R.string.mfa_open_account_header)
    }

    /**
     * The approve and deny labels use the default call-to-action resources.
     */
    override fun getApproveLabel(resourceProvider: MfaBbOpenAccountDto?): String {
        return resources.getString(R.string.mfa_cta_approve_default)
    }

    override fun getDenyLabel(resourceProvider: MfaBbOpenAccountDto?): String {
        return resources.getString(R.string.mfa_cta_decline_default)
    }
}
