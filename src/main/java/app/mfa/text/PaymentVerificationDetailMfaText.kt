/*
 * The title and the success message come from the context's resources, while the decline header
 * comes from the injected ResourceProvider; no getter reads the DTO, so null gives the same texts.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import au.com.valrevan.utils.ResourceProvider

/** The texts of an online card payment to verify (3-D Secure); [strings] gives the decline header. */
class PaymentVerificationDetailMfaText(override val context: Context, private val strings: ResourceProvider) : MfaMessages<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {

    override fun getTitle(dto: Mfa3dsPaymentVerificationActivityDetailsWrapperDto?): CharSequence = resources.getString(R.string.mfa_title_card_payment)

    /**
     * This is the card-declined title, the same resource PaymentVerificationMfaText uses, so both
     * 3-D Secure variants show one decline header.
     */
    override fun getDeclineText(dto: Mfa3dsPaymentVerificationActivityDetailsWrapperDto?): CharSequence =
        strings.getResourceString(R.string.card_declined_title)

    override fun getApprovedMessage(dto: Mfa3dsPaymentVerificationActivityDetailsWrapperDto?, secondary: Mfa3dsPaymentVerificationActivityDetailsWrapperDto?): CharSequence =
        resources.getString(R.string.mfa_success_card_payment)
}
