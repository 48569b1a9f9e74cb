/*
 * Returns fixed resource strings for the card PIN-set approval prompt and never reads the dto
 * arguments.
 */
package app.mfa.text

import android.content.Context
import app.res.R
import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto

internal class MfaCardSetPinTexts(override val context: Context) : MfaMessages<MfaCardSetPinDetailsDto> {

    override fun getTitle(dto: MfaCardSetPinDetailsDto?): String =
        resources.getString(R.string.mfa_title_card_pin_set)

    override fun getApproveLabel(dto: MfaCardSetPinDetailsDto?): String =
        resources.getString(R.string.mfa_cta_approve_change)

    /**
     * The success text is the same whatever dto or activityDetails is passed, including null.
     */
    override fun getApprovedMessage(
        dto: MfaCardSetPinDetailsDto?,
        activityDetails: MfaCardSetPinDetailsDto?,
    ): String = resources.getString(R.string.mfa_success_card_pin_set)

    override fun getDenyLabel(dto: MfaCardSetPinDetailsDto?): String =
        resources.getString(R.string.mfa_cta_decline_change)

    override fun getDeclineText(dto: MfaCardSetPinDetailsDto?): String =
        resources.getString(R.string.mfa_decline_header_set_pin)
}
