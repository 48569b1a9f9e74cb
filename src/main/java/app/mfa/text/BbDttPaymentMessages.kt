/*
 * Builds the text for MfaBbDttPaymentDto approvals: the landing title, the message shown after
 * approval and a detail line about the payee. The result message first maps three known response
 * statuses to fixed strings, and builds an amount-and-creditor message from
 * paymentAmountAndCreditorName only for other statuses. The title reads that same pair. The detail
 * line is chosen from the tasks, and a modified payment on the first task outranks any payee
 * status.
 */
package app.mfa.text

import android.content.Context
import app.accounts.formatAmount
import app.mfa.text.MfaTitleType.MFA_TITLE_APPROVED
import app.mfa.text.MfaTitleType.MFA_TITLE_LANDING
import app.res2.R
import com.valrevan.service.api.mfa.model.PayeeStatus
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus

class BbDttPaymentMessages(context: Context) : BaseMfaMessageProvider<MfaBbDttPaymentDto>(context) {

    // Event types of the task whose payee status is shown
    private val approvalStatuses = listOf(
        BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION,
        BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED
    ).map { it.status }

    /**
     * Three response statuses get a fixed status string. Any other status, a missing status or a
     * null transaction goes to buildApprovedMessage, which returns an empty string for null.
     */
    override fun getApprovedMessage(transaction: MfaBbDttPaymentDto?, previousTransaction: MfaBbDttPaymentDto?): CharSequence {
        return when (transaction?.response?.data?.status) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Pending)
            BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Exceeds_Limit)
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Awaiting)
            else -> buildApprovedMessage(transaction)
        }
    }

    private fun buildApprovedMessage(transaction: MfaBbDttPaymentDto?): CharSequence {
        if (transaction == null) return ""

        // When paymentAmountAndCreditorName is null, the amount argument becomes an empty string
        // and the creditor argument is null.
        return resources.getString(R.string.MfaBbDttPaymentRequest_Result_Success_Message)
            .toMfaMessage(
                context,
                MFA_TITLE_APPROVED,
                listOf(),
                transaction.paymentAmountAndCreditorName?.first?.formatAmount() ?: "",
                transaction.paymentAmountAndCreditorName?.second
            )
    }

    override fun getTitle(transaction: MfaBbDttPaymentDto?): CharSequence {
        // A null transaction gets a fixed English literal rather than a resource string.
        if (transaction == null) return "Payment needs approval"

        return resources.getString(R.string.MfaBbDttPaymentRequest_Landing_Title)
            .toMfaMessage(
                context,
                MFA_TITLE_LANDING,
                listOf(),
                transaction.paymentAmountAndCreditorName?.first?.formatAmount() ?: "",
                transaction.paymentAmountAndCreditorName?.second
            )
    }

    override fun getDetail(transaction: MfaBbDttPaymentDto?): String {
        return when {
            // Only the first task is checked for a modified payment, and a true result wins over
            // any payee status.
            transaction?.tasks?.firstOrNull()?.intent?.isPaymentModified() == true ->
                resources.getString(R.string.mfa_modified)
            else -> transaction?.tasks?.firstOrNull { it.intent?.eventType in approvalStatuses }?.intent?.getPayeeStatus()
                .let {
                    // The let is not a safe call, so a null status reaches when and falls to the
                    // empty string. This includes the case where no task matches approvalStatuses.
                    // For example, a partially authorised task whose status is NEW gives the
                    // new-payee text.
                    when (it) {
                        PayeeStatus.NEW -> resources.getString(R.string.mfa_new_payee_approval)
                        PayeeStatus.MODIFIED -> resources.getString(R.string.MfaPaymentRequest_Payee_Modified_Not_Provided)
                        else -> ""
                    }
                }
        }
    }
}
