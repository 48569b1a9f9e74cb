/*
 * Builds the title, the post-approval message and a payee detail line for MfaBbGroupPaymentDto
 * approvals. The title and the success message share two helpers. One formats the total amount;
 * the other gives the single creditor's name or, for several creditors, a generic multiple-payees
 * label. The result message first maps three known response statuses to fixed strings. The detail
 * line summarises new, unsaved and modified payees across the group's tasks.
 */
package app.mfa.text

import android.content.Context
import app.accounts.formatAmount
import app.mfa.text.MfaTitleType.MFA_TITLE_APPROVED
import app.mfa.text.MfaTitleType.MFA_TITLE_LANDING
import app.res2.R
import com.valrevan.service.api.mfa.model.getIsModifiedPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsNewPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsUnsavedPayeesInGroup
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus

class BbGroupPaymentMessages(context: Context) : BaseMfaMessageProvider<MfaBbGroupPaymentDto>(context) {

    /**
     * Statuses other than the three listed, and a null transaction, reach buildApprovedMessage,
     * which returns an empty string for null.
     */
    override fun getApprovedMessage(transaction: MfaBbGroupPaymentDto?, previousTransaction: MfaBbGroupPaymentDto?): CharSequence {
        return when (transaction?.response?.data?.status) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Pending)
            BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Exceeds_Limit)
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status -> resources.getString(R.string.MfaPaymentRequest_Result_Status_Message_Awaiting)
            else -> buildApprovedMessage(transaction)
        }
    }

    private fun buildApprovedMessage(transaction: MfaBbGroupPaymentDto?): CharSequence {
        if (transaction == null) return ""

        return resources.getString(R.string.MfaBbGroupPaymentRequest_Result_Success_Message)
            .toMfaMessage(
                context,
                MFA_TITLE_APPROVED,
                listOf(),
                formatTotalAmount(transaction),
                getCreditorLabel(transaction)
            )
    }

    override fun getTitle(transaction: MfaBbGroupPaymentDto?): CharSequence {
        // A null transaction returns a fixed English literal instead of a resource string.
        if (transaction == null) return "Payment needs approval"

        return resources.getString(R.string.MfaBbGroupPaymentRequest_Landing_Title)
            .toMfaMessage(
                context,
                MFA_TITLE_LANDING,
                listOf(),
                formatTotalAmount(transaction),
                getCreditorLabel(transaction)
            )
    }

    override fun getDetail(transaction: MfaBbGroupPaymentDto?): String {
        if (transaction == null) return ""

        val hasNewPayees = transaction.tasks.getIsNewPayeesInGroup()
        val hasUnsavedPayees = transaction.tasks.getIsUnsavedPayeesInGroup()
        val hasModifiedPayees = transaction.tasks.getIsModifiedPayeesInGroup()

        // New and unsaved payees share one branch, where modified only decides between the
        // combined and the plain new-payee text. Modified stands alone only when neither is set.
        // For example, unsaved=true with modified=true gives New_Modified_Payee, only modified
        // gives Modified_Payee, and none gives null.
        val stringResource = when {
            hasNewPayees || hasUnsavedPayees -> {
                when {
                    hasModifiedPayees ->
                        R.string.MfaPaymentRequest_Transfers_New_Modified_Payee
                    else ->
                        R.string.MfaPaymentRequest_Transfers_New_Payee
                }
            }

            hasModifiedPayees ->
                R.string.MfaPaymentRequest_Transfers_Modified_Payee

            else -> null
        }

        // The chosen text becomes the format argument of the status prefix string. A null resource
        // id yields an empty string.
        return stringResource
            ?.let { resources.getString(R.string.MfaPaymentRequest_Transfers_Status_Prefix, resources.getString(it)) }
            ?: ""
    }

    /**
     * With one creditor, the first creditor's name is shown; otherwise the multiple-payees label
     * is shown.
     */
    private fun getCreditorLabel(transaction: MfaBbGroupPaymentDto) =
        if (transaction.isPaymentWithOnlyOneCreditor()) {
            transaction.getFirstCreditorName()
        } else {
            resources.getString(R.string.mfa_gp_multiple_payees)
        }

    private fun formatTotalAmount(transaction: MfaBbGroupPaymentDto) = transaction.getTotalAmount().formatAmount()
}
