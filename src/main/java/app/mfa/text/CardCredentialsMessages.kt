/*
 * Supplies the texts of the prompt that guards viewing card credentials; each method resolves one
 * string resource and ignores the request, so any request, null included, gives the same wording.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import kotlin.Pair
import com.valrevan.service.api.card.model.CardCredentialsRequestDto

/**
 * View card credentials message formatting.
 *
 * @property context Android context for getting resources
 */
class CardCredentialsMessages(override val context: Context) : MfaMessages<CardCredentialsRequestDto> {

    override fun getTitle(dto: CardCredentialsRequestDto?): String =
        resources.getString(R.string.mfa_title_view_card_credentials)


    /**
     * Approve and decline labels are specific to viewing credentials, not the approve and decline
     * labels shared by both card activation prompts.
     */
    override fun getApproveLabel(dto: CardCredentialsRequestDto?): String =
        resources.getString(R.string.mfa_cta_yes_view_card_credentials)

    override fun getApprovedMessage(dto: CardCredentialsRequestDto?, approvedDto: CardCredentialsRequestDto?): String =
        resources.getString(R.string.mfa_success_view_card_credentials)

    override fun getDenyLabel(dto: CardCredentialsRequestDto?): String =
        resources.getString(R.string.mfa_cta_decline_view_card_credentials)

    override fun getDeclineText(dto: CardCredentialsRequestDto?): String =
        resources.getString(R.string.mfa_decline_header_view_card_credentials)
}
