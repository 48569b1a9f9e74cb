/*
 * Supplies the approval prompt texts for a partial pension rollover request, with the requested
 * amount formatted as currency. getTitle formats the amount and stores it in a lateinit field, and
 * getApprovedMessage reuses that field. So getTitle must run first on the same instance, or the
 * read throws UninitializedPropertyAccessException. The approve, deny and decline texts are fixed
 * resource strings.
 */
package app.mfa.text

import android.content.Context
import app.res.R
import au.com.valrevan.utils.CurrencyFormatter
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverDto

internal class MfaAoPensionPartialRolloverTexts(override val context: Context) : MfaMessages<MfaAoPensionPartialRolloverDto> {

    private lateinit var totalAmountForDisplay: String

    override fun getTitle(dto: MfaAoPensionPartialRolloverDto?): CharSequence {
        // If the formatter returns null, orEmpty turns it into an empty string, so the title is
        // still built without an amount.
        totalAmountForDisplay = CurrencyFormatter.formatWithCurrency(
            dto?.request?.amount,
        ).orEmpty()
        return formatMessage(
            resources.getString(R.string.mfa_title_ao_pension_partial_rollover),
            context,
            MfaTitleType.MFA_TITLE_LANDING,
            listOf(),
            totalAmountForDisplay,
        )
    }

    override fun getApproveLabel(dto: MfaAoPensionPartialRolloverDto?): String =
        resources.getString(R.string.mfa_cta_approve_rollover)

    override fun getApprovedMessage(
        dto: MfaAoPensionPartialRolloverDto?,
        activityDetails: MfaAoPensionPartialRolloverDto?,
    ): CharSequence {
        // Shows the amount cached by the last getTitle call; this method's own dto arguments are
        // not read.
        return formatMessage(
            resources.getString(R.string.mfa_success_ao_pension_partial_rollover),
            context,
            MfaTitleType.MFA_TITLE_APPROVED,
            listOf(),
            totalAmountForDisplay,
        )
    }

    override fun getDenyLabel(dto: MfaAoPensionPartialRolloverDto?): String =
        resources.getString(R.string.mfa_cta_deny_rollover)

    override fun getDeclineText(dto: MfaAoPensionPartialRolloverDto?): CharSequence =
        resources.getString(R.string.mfa_decline_header_payment)
}
