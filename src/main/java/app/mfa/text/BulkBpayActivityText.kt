/*
 * Builds the approval-screen texts for a bulk BPAY business-banking payment from its requested
 * amount and its creditor name. Both the landing title and the approved summary ask
 * BulkBpayItemMapper.toPartyDisplay whether the creditor name should be hidden, and use an
 * amount-only template when it should. The approved message first checks the response status for
 * three known outcomes and otherwise falls back to the summary built by buildSummaryText.
 */
package app.mfa.text

import android.content.Context
import app.accounts.AmountFormatter
import app.mfa.items.BulkBpayItemMapper
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus

class BulkBpayActivityText(
    context: Context
) : BaseMfaMessageProvider<MfaBbBulkBPayDto>(context) {

    override fun getTitle(
        messageBody: MfaBbBulkBPayDto?
    ): CharSequence {

        // A null body returns a fixed English title without reading any resource.
        messageBody ?: run {
            return "Payment needs approval"
        }

        val amountText = messageBody.formatAmount()
        // The first element of creditorNameAndDetails is used as the creditor name in both the
        // title and the summary.
        val targetName = messageBody.creditorNameAndDetails.first

        // When the second value of toPartyDisplay is true, the no-name template is used and only
        // the amount is filled in.
        val useThis = BulkBpayItemMapper.toPartyDisplay(targetName).second

        return if (useThis) {
            formatMessage(
                resources.getString(R.string.mfa_title_bb_bulk_bpay_no_name),
                context,
                MfaTitleType.MFA_TITLE_LANDING,
                listOf(),
                amountText
            )
        } else {
            formatMessage(
                resources.getString(R.string.mfa_title_bb_bulk_bpay_payment),
                context,
                MfaTitleType.MFA_TITLE_LANDING,
                listOf(),
                amountText,
                targetName
            )
        }
    }

    override fun getApprovedMessage(
        messageBody: MfaBbBulkBPayDto?,
        apiMessageBody: MfaBbBulkBPayDto?
    ): CharSequence {

        // The text stays null when the body or its response status is null, which leads to the
        // summary fallback at the return.
        var text: CharSequence? = null

        messageBody?.apply {
            val status = response?.data?.status

            status?.apply {
                // Each status is compared with the status string of a BbPaymentKnownStatus
                // constant. Any other status falls through to the summary text.
                text = if (status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status) {
                    resources.getString(R.string.mfa_status_bb_payment_authorisation_needed)
                } else if (status == BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status) {
                    resources.getString(R.string.mfa_status_bb_payment_daily_limit)
                } else if (status == BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status) {
                    resources.getString(R.string.mfa_success_bb_partially_approved)
                } else {
                    buildSummaryText(messageBody)
                }
            }
        }

        return text ?: buildSummaryText(messageBody)
    }

    private fun buildSummaryText(messageBody: MfaBbBulkBPayDto?): CharSequence {
        val amountText = messageBody?.formatAmount()
        val summaryText = messageBody?.creditorNameAndDetails?.first
        val hideName = BulkBpayItemMapper.toPartyDisplay(summaryText).second

        // With a null body, both the amount and the name are null, so the generic other-payment
        // message is shown. A name that is present and not hidden gives the amount-and-name
        // message. Any other case gives the amount-only message.
        return if (amountText.isNullOrBlank().and(summaryText.isNullOrBlank())) {
            resources.getString(R.string.mfa_success_other_payment)
        } else if (summaryText.isNullOrBlank().not() && hideName.not()) {
            formatMessage(
                resources.getString(R.string.mfa_success_bb_payment_bulk_bpay),
                context,
                MfaTitleType.MFA_TITLE_APPROVED,
                listOf(),
                amountText,
                summaryText
            )
        } else {
            formatMessage(
                resources.getString(R.string.mfa_success_bb_payment_bulk_bpay_amount_only),
                context,
                MfaTitleType.MFA_TITLE_APPROVED,
                listOf(),
                amountText
            )
        }
    }

    /**
     * Formats requestedAmount() with AmountFormatter, so the title and the summary show the same
     * amount string.
     */
    private fun MfaBbBulkBPayDto.formatAmount(): String = AmountFormatter.formatAmount(this.requestedAmount())
}
