/*
 * Builds the title and the post-approval message for MfaBbFilePaymentDto approvals. The result
 * message checks the response status against three known values first, and builds a success text
 * only for other statuses. Both the title and the success text use the formatted requested amount.
 * Each picks a with-creditor or without-creditor template, depending on whether getCreditorName
 * returns null.
 */
package app.mfa.text

import android.content.Context
import app.accounts.formatAmount
import app.mfa.text.MfaTitleType.MFA_TITLE_APPROVED
import app.mfa.text.MfaTitleType.MFA_TITLE_LANDING
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus

class BbFilePaymentMessages(context: Context) : BaseMfaMessageProvider<MfaBbFilePaymentDto>(context) {

    /**
     * A null transaction or an unmatched status falls through to buildApprovedMessage, which
     * returns an empty string for null.
     */
    override fun getApprovedMessage(transaction: MfaBbFilePaymentDto?, previousTransaction: MfaBbFilePaymentDto?): CharSequence {
        return when (transaction?.response?.data?.status) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Pending)
            BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Exceeds_Limit)
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Awaiting)
            else -> buildApprovedMessage(transaction)
        }
    }

    /**
     * The title and the success message both use this, so they show the amount formatted the same
     * way.
     */
    private fun getFormattedRequestedAmount(transaction: MfaBbFilePaymentDto) = transaction.requestedAmount().formatAmount()

    private fun buildApprovedMessage(transaction: MfaBbFilePaymentDto?): CharSequence {
        if (transaction == null) return ""

        val formattedRequestedAmount = getFormattedRequestedAmount(transaction)
        val creditorName = transaction.getCreditorName()

        // A null creditor selects the template that takes only the amount, so the creditor
        // argument is left out rather than passed as null.
        return if (creditorName == null) {
            resources.getString(R.string.MfaBbFilePaymentRequest_Result_Success_Message_Without_Creditor)
                .toMfaMessage(context, MFA_TITLE_APPROVED, listOf(), formattedRequestedAmount)
        } else {
            resources.getString(R.string.MfaBbFilePaymentRequest_Result_Success_Message_With_Creditor)
                .toMfaMessage(context, MFA_TITLE_APPROVED, listOf(), formattedRequestedAmount, creditorName)
        }
    }

    override fun getTitle(transaction: MfaBbFilePaymentDto?): CharSequence {
        // A null transaction returns a fixed English literal, not a resource string.
        if (transaction == null) return "Payment needs approval"

        val formattedRequestedAmount = getFormattedRequestedAmount(transaction)
        val creditorName = transaction.getCreditorName()

        return if (creditorName == null) {
            resources.getString(R.string.MfaBbFilePaymentRequest_Landing_Title_Without_Creditor)
                .toMfaMessage(context, MFA_TITLE_LANDING, listOf(), formattedRequestedAmount)
        } else {
            resources.getString(R.string.MfaBbFilePaymentRequest_Landing_Title_With_Creditor)
                .toMfaMessage(context, MFA_TITLE_LANDING, listOf(), formattedRequestedAmount, creditorName)
        }
    }
}
