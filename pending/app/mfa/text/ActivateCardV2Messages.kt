package app.mfa.text

import android.content.Context
import app.res2.R
import kotlin.Pair
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto

/**
 * Card activation V2 message formatting.
 *
 * @property context Android context for getting resources
 */
class ActivateCardV2Messages(override val context: Context) : MfaMessages<ActivateCardV2RequestDto> {

    /**
     * Title and approve/deny labels match CardActivationMessages. The success message and decline
     * header use their own v2 resources.
     */
    override fun getTitle(dto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_title_card_activation)

    /**
     * Members that only call super keep the MfaMessages defaults.
     */
    override fun getDescription(dto: ActivateCardV2RequestDto?): String =
        super.getDescription(dto)

    override fun buildSummary(dto: ActivateCardV2RequestDto?, compact: Boolean): Pair<CharSequence, CharSequence?> =
        super.buildSummary(dto, compact)

    override fun getMessage(dto: ActivateCardV2RequestDto?): CharSequence =
        super.getMessage(dto)

    override fun getNote(dto: ActivateCardV2RequestDto?): CharSequence =
        super.getNote(dto)

    override fun getSubtitle(dto: ActivateCardV2RequestDto?): CharSequence =
        super.getSubtitle(dto)

    override fun getHint(dto: ActivateCardV2RequestDto?): CharSequence =
        super.getHint(dto)

    override fun getApproveLabel(dto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_cta_approve_active)

    /**
     * Fixed text. Neither dto nor approvedDto is read, so a null dto still yields a message.
     */
    override fun getSuccessMessage(dto: ActivateCardV2RequestDto?, approvedDto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_success_card_activation_v2)

    override fun getDetail(dto: ActivateCardV2RequestDto?): String = super.getDetail(dto)

    override fun getWarning(dto: ActivateCardV2RequestDto?): CharSequence =
        super.getWarning(dto)

    override fun getDenyLabel(dto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_cta_decline_active)

    override fun getDeclineHeader(dto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_decline_header_card_activate_v2)

    override fun getCaption(dto: ActivateCardV2RequestDto?): CharSequence =
        super.getCaption(dto)
}
