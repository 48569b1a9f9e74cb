/*
 * Gives the prompt for amending annual pension details its title, approve and decline labels,
 * decline header and success message, each a fixed string resource whatever the request holds,
 * null included.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import kotlin.Pair
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsDto

/**
 * Annual pension details amendment message formatting.
 *
 * @property context Android context for getting resources
 */
class AnnualPensionMessages(override val context: Context) : MfaMessages<MfaAoAmendAnnualPensionDetailsDto> {

    /**
     * Declared as CharSequence, though the value is a plain String from getString.
     */
    override fun getTitle(dto: MfaAoAmendAnnualPensionDetailsDto?): CharSequence =
        resources.getString(R.string.mfa_title_ao_amend_annual_pension_details)


    override fun getApproveLabel(dto: MfaAoAmendAnnualPensionDetailsDto?): String =
        resources.getString(R.string.mfa_cta_approve_update)

    /**
     * Neither the pending nor the approved request is read, so the success text never names the
     * amended values.
     */
    override fun getApprovedMessage(dto: MfaAoAmendAnnualPensionDetailsDto?, approvedDto: MfaAoAmendAnnualPensionDetailsDto?): CharSequence =
        resources.getString(R.string.mfa_success_ao_amend_annual_pension_details)

    override fun getDenyLabel(dto: MfaAoAmendAnnualPensionDetailsDto?): String =
        resources.getString(R.string.mfa_cta_decline_update)

    override fun getDeclineText(dto: MfaAoAmendAnnualPensionDetailsDto?): CharSequence =
        resources.getString(R.string.mfa_decline_header_ao_amend_annual_pension_details)
}
