/*
 * Builds the approval prompt texts for a pension payment request, with the amount formatted by
 * formatAmount. getTitle stores that text in a lateinit field and getApprovedMessage reads it.
 * Calling getApprovedMessage before getTitle on an instance therefore throws. The labels and
 * decline header are fixed resource strings.
 */
package app.mfa.text

import android.content.Context
import app.accounts.formatAmount
import app.res.R
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionDto

internal class MfaAoPensionTexts(override val context: Context) : MfaMessages<MfaAoPensionDto> {

    private lateinit var totalAmountForDisplay: String

    override fun getTitle(dto: MfaAoPensionDto?): CharSequence {
        // A null dto, request or amount skips formatAmount and leaves an empty string.
        totalAmountForDisplay = dto?.request?.amount?.let {
            it.formatAmount()
        } ?: ""
        return formatMessage(
            resources.getString(R.string.mfa_title_ao_pension),
            context,
            MfaTitleType.MFA_TITLE_LANDING,
            listOf(),
            totalAmountForDisplay,
        )
    }

    override fun getApproveLabel(dto: MfaAoPensionDto?): String =
        resources.getString(R.string.mfa_cta_approve_payment)

    override fun getApprovedMessage(
        dto: MfaAoPensionDto?,
        activityDetails: MfaAoPensionDto?,
    ): CharSequence {
        // Reuses the cached amount, so it matches the dto last passed to getTitle and not the
        // arguments given here.
        return formatMessage(
            resources.getString(R.string.mfa_success_ao_pension),
            context,
            MfaTitleType.MFA_TITLE_APPROVED,
            listOf(),
            totalAmountForDisplay,
        )
    }

    override fun getDenyLabel(dto: MfaAoPensionDto?): String =
        resources.getString(R.string.mfa_cta_deny_payment)

    override fun getDeclineText(dto: MfaAoPensionDto?): CharSequence =
        resources.getString(R.string.mfa_decline_header_payment)
}
