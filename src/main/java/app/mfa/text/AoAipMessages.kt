package app.mfa.text

import android.content.Context
import app.accounts.AmountFormatter
import app.res2.R
import kotlin.Pair
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipDto

/**
 * AO AIP message formatting.
 *
 * @property context Android context for getting resources
 */
class AoAipMessages(override val context: Context) : MfaMessages<MfaAoAipDto> {

    /**
     * The formatted total amount stored when getTitle is called.
     * Used by getSuccessMessage for display.
     */
    private lateinit var totalAmountForDisplay: String

    /**
     * Title with the total amount.
     *
     * Also formats and stores the total amount for use in success message.
     */
    override fun getTitle(dto: MfaAoAipDto?): CharSequence {
        // Format total amount once and store for success message
        totalAmountForDisplay = dto?.request?.amount
            ?.let { AmountFormatter.formatAmount(it) }
            .orEmpty()

        // Stores the amount before formatting so that getSuccessMessage on this same instance can
        // reuse it. A null dto, request or amount stores an empty string. getSuccessMessage reads
        // this lateinit field, so getTitle must run first.
        return formatMessage(
            resources.getString(R.string.mfa_title_ao_aip),
            context,
            MfaTitleType.MFA_TITLE_LANDING,
            emptyList(),
            totalAmountForDisplay
        )
    }

    /**
     * Members that only call super keep the MfaMessages defaults unchanged.
     */

    /**
     * Approve, deny and decline header use the payment string resources.
     */
    override fun getApproveLabel(dto: MfaAoAipDto?): String =
        resources.getString(R.string.mfa_cta_approve_payment)

    /**
     * Success message with the total amount stored by getTitle.
     */
    override fun getApprovedMessage(dto: MfaAoAipDto?, approvedDto: MfaAoAipDto?): CharSequence =
        formatMessage(
            resources.getString(R.string.mfa_success_ao_aip),
            context,
            MfaTitleType.MFA_TITLE_APPROVED,
            emptyList(),
            totalAmountForDisplay
        )

    override fun getDenyLabel(dto: MfaAoAipDto?): String =
        resources.getString(R.string.mfa_cta_deny_payment)

    override fun getDeclineText(dto: MfaAoAipDto?): CharSequence =
        resources.getString(R.string.mfa_decline_header_payment)
}
