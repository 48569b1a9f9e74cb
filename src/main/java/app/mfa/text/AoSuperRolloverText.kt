/*
 * Builds the MFA prompt text for a super rollover request from string resources. getTitle formats
 * the request amount with its currency and stores it in a lateinit field, and getApprovedMessage
 * inserts that stored amount into the success text. So getTitle must be called first on the same
 * instance, or reading the field throws.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import au.com.valrevan.utils.CurrencyFormatter
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverDto

class AoSuperRolloverText(override val context: Context) : MfaMessages<MfaAoSuperRolloverDto> {

    private lateinit var totalAmountForDisplay: String

    override fun getTitle(details: MfaAoSuperRolloverDto?): CharSequence {
        // A null result from the formatter becomes an empty string, so the title still formats,
        // just with no amount.
        totalAmountForDisplay =
            CurrencyFormatter.formatWithCurrency(details?.request?.amount) ?: ""
        return formatMessage(
            resources.getString(R.string.mfa_title_ao_super_rollover),
            context,
            MfaTitleType.MFA_TITLE_LANDING,
            emptyList(),
            totalAmountForDisplay
        )
    }

    override fun getApprovedMessage(details: MfaAoSuperRolloverDto?, outs: MfaAoSuperRolloverDto?): CharSequence {
        return formatMessage(
            resources.getString(R.string.mfa_success_ao_super_rollover),
            context,
            MfaTitleType.MFA_TITLE_APPROVED,
            emptyList(),
            totalAmountForDisplay
        )
    }

    override fun getApproveLabel(details: MfaAoSuperRolloverDto?): String {
        return resources.getString(R.string.mfa_cta_approve_payment)
    }

    override fun getDenyLabel(details: MfaAoSuperRolloverDto?): String {
        return resources.getString(R.string.mfa_cta_deny_payment)
    }

    override fun getDeclineText(details: MfaAoSuperRolloverDto?): CharSequence {
        return resources.getString(R.string.mfa_decline_header_payment)
    }
}
