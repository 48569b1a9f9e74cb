/*
 * Produces MFA texts for an offset-account opening request. Only the title reads the DTO; the
 * approved message, both button labels and the decline text are fixed string resources.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto

class OffsetAccountOpeningTexts(override val context: Context) : MfaMessages<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {

    /**
     * The title takes the name of the first related party in data.request. Any null along that
     * chain, or an empty party list, gives the generic offset_account_opening_request text. For
     * example, the name "Ana Lee" fills x_x with the offset_account label and "Ana Lee".
     */
    override fun getTitle(dto: MfaOffsetAccountOpeningActivityDetailsWrapperDto?): CharSequence {
        val openingRequestDto = dto?.data
        val relatedParty = openingRequestDto?.request
            ?.relatedParties?.firstOrNull()
        return relatedParty?.name?.let {
            resources.getString(
                R.string.x_x,
                resources.getString(R.string.offset_account),
                it
            )
        } ?: resources.getString(R.string.offset_account_opening_request)
    }

    /**
     * Both arguments are ignored, so every request gets the same message.
     */
    override fun getApprovedMessage(
        dto: MfaOffsetAccountOpeningActivityDetailsWrapperDto?,
        status: MfaOffsetAccountOpeningActivityDetailsWrapperDto?
    ) = resources.getString(R.string.mfa_success_offset_account_opening)

    override fun getApproveLabel(dto: MfaOffsetAccountOpeningActivityDetailsWrapperDto?) =
        resources.getString(R.string.mfa_cta_yes_open_account)

    override fun getDeclineText(dto: MfaOffsetAccountOpeningActivityDetailsWrapperDto?) =
        resources.getString(R.string.offset_account_opening_deny)

    override fun getDenyLabel(dto: MfaOffsetAccountOpeningActivityDetailsWrapperDto?) =
        resources.getString(R.string.mfa_cta_decline_open_account)
}
