/*
 * Supplies the fixed texts of the card activation V2 prompt, each read from a string resource
 * without reading the request, so a null request yields the same text.
 */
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

    override fun getTitle(dto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_title_card_activation)


    override fun getApproveLabel(dto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_cta_approve_active)

    /**
     * Title and button labels share resources with the first-version card activation texts; only
     * this success string and the decline header differ.
     */
    override fun getApprovedMessage(dto: ActivateCardV2RequestDto?, approvedDto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_success_card_activation_v2)

    override fun getDenyLabel(dto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_cta_decline_active)

    override fun getDeclineText(dto: ActivateCardV2RequestDto?): String =
        resources.getString(R.string.mfa_decline_header_card_activate_v2)
}
