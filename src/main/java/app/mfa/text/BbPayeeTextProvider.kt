/*
 * Builds the title, approved and decline strings for approving a new payee. Only the approved
 * message reads the payee data.
 */
package app.mfa.text

import android.content.Context
import com.valrevan.service.api.payee.model.BbPayeeDto
import res.R

class BbPayeeTextProvider(override val context: Context) : MfaMessages<BbPayeeDto> {
    override fun getTitle(data: BbPayeeDto?): String = resources.getString(R.string.mfa_title_add_bb_payee)

    override fun getApprovedMessage(
        data: BbPayeeDto?,
        orEmpty: BbPayeeDto?,
    ): CharSequence {
        // The nickname takes precedence, and the account name is used only when the nickname is
        // null. If both are null, the fixed no-nickname success string is returned unformatted.
        val alias = data?.nickname ?: data?.bankAccount?.accountName
        return alias?.let {
            formatMessage(resources.getString(R.string.mfa_success_header_add_bb_payee),
                context, MfaTitleType.MFA_TITLE_APPROVED, emptyList(), it)
        } ?: resources.getString(R.string.mfa_success_header_add_bb_payee_no_nickname)
    }

    override fun getDeclineText(data: BbPayeeDto?): String = resources.getString(R.string.mfa_decline_header_add_bb_payee)
}
