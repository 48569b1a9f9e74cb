/*
 * Supplies the texts for a payment approval request, reading the payment type and amount from the
 * payment details. Most methods take the details from the response data, fall back to the request,
 * then branch on the payment type: "internal_transfer" gets transfer wording and "bpay" gets a
 * bill payment title. Titles and approved messages go through formatMessage so the formatted
 * amount is styled. Each falls back to a default string resource when the details or amount are
 * missing. getDeclineText also calls NavigationController.checkScreen as a side effect.
 */
package app.mfa.text

import android.content.Context
import analytics.NavigationController
import analytics.ScreenRoute
import au.com.valrevan.utils.format
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import app.mfa.text.MfaMessages.MfaMessageDefaults
import app.mfa.text.MfaTitleType.MFA_TITLE_APPROVED
import app.mfa.text.MfaTitleType.MFA_TITLE_LANDING
import kotlin.Pair
import ui.R

class PaymentMessages(override val context: Context) : MfaMessages<MfaPaymentActivityDetailsDto> {

    override fun getDismissMessage(dto: MfaPaymentActivityDetailsDto?): CharSequence? {
        return MfaMessageDefaults.getDismissMessage(this, dto)
    }

    override fun getCompletedMessage(dto: MfaPaymentActivityDetailsDto?): CharSequence? {
        return MfaMessageDefaults.getCompletedMessage(this, dto)
    }

    override fun getTitle(dto: MfaPaymentActivityDetailsDto?): CharSequence {
        // Response data is preferred whenever present, even if the request holds different values.
        val paymentRequestDto = dto?.response?.data
            ?: dto?.request

        // Each successful branch returns from getTitle directly. Any null on the way falls through
        // to the default title: no details, no amount, or a "bpay" request without a biller short
        // name. For example, paymentType "bpay" with an amount but a null billerShortName gives
        // mfa_title_default.
        paymentRequestDto?.let { requestDto ->
            requestDto.amount?.let { amountDecimal ->
                // Special case for bpay where we use different copy
                if (requestDto.paymentType == "bpay") {
                    requestDto.billerShortName?.let { billerName ->
                        val bpayAmountStr = amountDecimal.format()
                        // The biller name is the first format argument and the formatted amount
                        // the second; both get spans since the skip list is empty.
                        return formatMessage(
                            resources.getString(R.string.mfa_title_bill_payment),
                            context,
                            MFA_TITLE_LANDING,
                            emptyList(),
                            billerName,
                            bpayAmountStr
                        )
                    }
                } else {
                    // Any payment type other than "bpay" and "internal_transfer", including a null
                    // type, uses the generic payment title.
                    return formatMessage(
                        resources.getString(
                            when (requestDto.paymentType) {
                                "internal_transfer" -> R.string.mfa_title_payment_transfer
                                else -> R.string.mfa_title_payment_generic
                            }
                        ),
                        context,
                        MFA_TITLE_LANDING,
                        emptyList(),
                        amountDecimal.format()
                    )
                }
            }
        }

        return resources.getString(R.string.mfa_title_default)
    }

    override fun getSubtitle(dto: MfaPaymentActivityDetailsDto?): String {
        return MfaMessageDefaults.getEmptyDetail(this, dto)
    }

    override fun getActionLabels(
        dto: MfaPaymentActivityDetailsDto?,
        labelOnly: Boolean
    ): Pair<CharSequence?, CharSequence?> {
        return MfaMessageDefaults.getActionLabelPair(this, dto, labelOnly)
    }

    override fun getRejectedMessage(dto: MfaPaymentActivityDetailsDto?): CharSequence? {
        return MfaMessageDefaults.getRejectedMessage(this, dto)
    }

    override fun getErrorMessage(dto: MfaPaymentActivityDetailsDto?): CharSequence? {
        return MfaMessageDefaults.getErrorMessage(this, dto)
    }

    override fun getDeclineText(dto: MfaPaymentActivityDetailsDto?): CharSequence {
        val paymentRequestDto = dto?.response?.data
            ?: dto?.request

        val declineTextId =
            if (paymentRequestDto?.paymentType == "internal_transfer") {
                R.string.rsa_decline_transfer
            } else {
                R.string.rsa_acknowledgement_declined
            }
        val declineText = resources.getString(declineTextId)
        // Runs every time the decline text is built, so each request for this text also calls
        // checkScreen with the declined acknowledgement route.
        NavigationController.checkScreen(ScreenRoute.m_payments_acknowledgement_declined)

        return declineText
    }

    override fun getApproveLabel(dto: MfaPaymentActivityDetailsDto?): String {
        val paymentRequestDto = dto?.response?.data
            ?: dto?.request

        // Like getDenyLabel, the label turns on the payment type alone; null details or a null
        // type give the payment wording.
        return if (paymentRequestDto?.paymentType == "internal_transfer") {
            resources.getString(R.string.authentication_approve_transfer)
        } else {
            resources.getString(R.string.authentication_approve_payment)
        }
    }

    override fun getApprovedMessage(
        dto: MfaPaymentActivityDetailsDto?,
        secondary: MfaPaymentActivityDetailsDto?
    ): CharSequence {
        // The primary details are read only from the response data, with no fallback to the
        // request, so a dto carrying only a request gets mfa_success_default.
        val paymentRequestDto = dto?.response?.data

        // The amount comes from dto, while the transfer wording depends on secondary, which falls
        // back from its response data to its request. With secondary null, the plain mfa_title
        // wording is used.
        paymentRequestDto?.amount?.let { amount ->
            // The transfer wording is chosen from the secondary details
            val secondaryRequestDto = secondary?.response?.data
                ?: secondary?.request
            return formatMessage(
                resources.getString(
                    if (secondaryRequestDto?.paymentType == "internal_transfer") {
                        R.string.mfa_title_transfer
                    } else {
                        R.string.mfa_title
                    }
                ), context, MFA_TITLE_APPROVED,
                emptyList(), amount.format()
            )
        }
        return resources.getString(R.string.mfa_success_default)
    }

    override fun getDetail(dto: MfaPaymentActivityDetailsDto?): String {
        return MfaMessageDefaults.getEmptyText(this, dto)
    }

    override fun getSecondaryMessage(dto: MfaPaymentActivityDetailsDto?): CharSequence? {
        return MfaMessageDefaults.getSecondaryMessage(this, dto)
    }

    override fun getDenyLabel(dto: MfaPaymentActivityDetailsDto?): String {
        val paymentRequestDto = dto?.response?.data
            ?: dto?.request

        return if (paymentRequestDto?.paymentType == "internal_transfer") {
            resources.getString(R.string.authentication_decline_transfer)
        } else {
            resources.getString(R.string.authentication_tap_to_deny_payment)
        }
    }

    override fun getCancelledMessage(dto: MfaPaymentActivityDetailsDto?): CharSequence? {
        return MfaMessageDefaults.getCancelledMessage(this, dto)
    }
}
