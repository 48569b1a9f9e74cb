/*
 * Returns three fixed string resources for a gift card purchase; the PurchaseRequestDto passed in
 * is never read, so a null one gives the same text.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto

/** The texts of a gift card purchase. */
class GiftCardMfaText(override val context: Context) : MfaMessages<PurchaseRequestDto> {

    override fun getTitle(dto: PurchaseRequestDto?): CharSequence = resources.getString(R.string.mfa_title_gift_card)

    override fun getDeclineText(dto: PurchaseRequestDto?): CharSequence = resources.getString(R.string.mfa_decline_header_gift_card)

    /**
     * Both arguments are ignored.
     */
    override fun getApprovedMessage(dto: PurchaseRequestDto?, secondary: PurchaseRequestDto?): CharSequence =
        resources.getString(R.string.mfa_success_gift_card)
}
