/*
 * Produces MFA texts when an opening-account application is submitted. It uses the same string
 * resources as OffsetAccountOpeningTexts, including the offset_account label in the title, and
 * only the title depends on the DTO.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto

class OpeningAccountSubmittingTexts(override val context: Context) : MfaMessages<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {

    /**
     * The title names the primary applicant from data.application.payload. A null at any step, or
     * a null name, gives offset_account_opening_request. For example, the name "Ana Lee" becomes
     * x_x filled with the offset_account label and "Ana Lee".
     */
    override fun getTitle(dto: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?): CharSequence {
        val applicationDto = dto?.data?.application
        val applicantDto = applicationDto?.payload?.primaryApplicant
        return applicantDto?.name?.let {
            resources.getString(
                R.string.x_x,
                resources.getString(R.string.offset_account),
                it
            )
        } ?: resources.getString(R.string.offset_account_opening_request)
    }

    /**
     * Both arguments are ignored, so every submission gets the same success text.
     */
    override fun getApprovedMessage(
        dto: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?,
        status: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?
    ) = resources.getString(R.string.mfa_success_offset_account_opening)

    override fun getApproveLabel(dto: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?) =
        resources.getString(R.string.mfa_cta_yes_open_account)

    override fun getDeclineText(dto: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?) =
        resources.getString(R.string.offset_account_opening_deny)

    override fun getDenyLabel(dto: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?) =
        resources.getString(R.string.mfa_cta_decline_open_account)
}
