/*
 * Provides the fixed texts of the card activation prompt; every method returns a string resource
 * and none reads the request, so null input changes nothing.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import kotlin.Pair
import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto

/**
 * Card activation message formatting.
 *
 * @property context Android context for getting resources
 */
class CardActivationMessages(override val context: Context) : MfaMessages<MfaCardActivateDetailsDto> {

    override fun getTitle(dto: MfaCardActivateDetailsDto?): String =
        resources.getString(R.string.mfa_title_card_activation)


    override fun getApproveLabel(dto: MfaCardActivateDetailsDto?): String =
        resources.getString(R.string.mfa_cta_approve_active)

    /**
     * Title and button labels match the V2 activation texts; this success string and the decline
     * header are the ones specific to this flow.
     */
    override fun getApprovedMessage(dto: MfaCardActivateDetailsDto?, approvedDto: MfaCardActivateDetailsDto?): String =
        resources.getString(R.string.mfa_success_card_activation)

    override fun getDenyLabel(dto: MfaCardActivateDetailsDto?): String =
        resources.getString(R.string.mfa_cta_decline_active)

    override fun getDeclineText(dto: MfaCardActivateDetailsDto?): String =
        resources.getString(R.string.mfa_decline_header_card_activate)
}
