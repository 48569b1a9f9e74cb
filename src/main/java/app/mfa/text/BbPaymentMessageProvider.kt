/*
 * Builds the texts for approving a single payment. The title and the approved message both go
 * through buildMessage, which takes the amount and creditor name from the first credit transfer
 * and a type name from the supplementary data, then formats a template through the base class. The
 * approved message checks the initial response status first. The detail line comes from the
 * request's tasks.
 */
package app.mfa.text

import android.content.Context
import app.accounts.AmountFormatter
import app.res2.ResourceIds
import com.valrevan.service.api.mfa.model.PayeeStatus
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import com.valrevan.service.api.payment.model.CdtTrfTxInfItemDto
import com.valrevan.service.api.payment.model.KnownPaymentType

class BbPaymentMessageProvider(context: Context) : BaseMfaMessageProvider<MfaBbSinglePaymentDto>(context) {

    /**
     * Returns null when any link of the chain is null or the transfer list is empty; transfers
     * after the first are ignored.
     */
    private fun findFirstTransaction(dto: MfaBbSinglePaymentDto?): CdtTrfTxInfItemDto? =
        dto?.request
            ?.paymentRequest
            ?.initiation
            ?.cdtTrfTxInf
            ?.firstOrNull()

    private fun getCreditorName(transaction: CdtTrfTxInfItemDto?): String? =
        transaction?.creditorAccount?.name

    private fun formatInstructedAmount(transaction: CdtTrfTxInfItemDto?): String =
        AmountFormatter.formatAmount(transaction?.instructedAmount?.amount)

    /**
     * A null or unlisted type gives "payment". BPAY_RECURRING gives "recurring payment" because it
     * sits in the recurring branch.
     */
    fun getPaymentTypeName(paymentType: KnownPaymentType?): String = when (paymentType) {
        KnownPaymentType.INTERNAL, KnownPaymentType.FUND_TRANSFER -> "transfer"
        KnownPaymentType.BPAY, KnownPaymentType.BPAY_PAYMENT, KnownPaymentType.BPAY_PAYLOAD -> "BPAY"
        KnownPaymentType.INTERNAL_RECURRING, KnownPaymentType.EXTERNAL_RECURRING, KnownPaymentType.BPAY_RECURRING -> "recurring payment"
        else -> "payment"
    }

    /**
     * The type name is both the single placeholder and the first format argument. Example: an
     * INTERNAL payment with no creditor name picks resourceWithoutName and formats it with
     * ("transfer", amount).
     */
    private fun buildMessage(
        dto: MfaBbSinglePaymentDto,
        resourceWithName: Int,
        resourceWithoutName: Int,
        titleType: MfaTitleType
    ): CharSequence {
        val transaction = findFirstTransaction(dto)
        val amount = formatInstructedAmount(transaction)
        val paymentType = dto.request
            ?.paymentRequest
            ?.initiation
            ?.supplementaryData
            ?.paymentType
        val paymentTypeName = getPaymentTypeName(paymentType)
        val creditorName = getCreditorName(transaction)
        // Only a null name selects the fallback; an empty name still uses the template that names
        // the beneficiary.
        return if (creditorName != null) {
            val template = resources.getString(resourceWithName)
            formatMessage(template, context, titleType, listOf(paymentTypeName), paymentTypeName, amount, creditorName)
        } else {
            val fallbackTemplate = resources.getString(resourceWithoutName)
            formatMessage(fallbackTemplate, context, titleType, listOf(paymentTypeName), paymentTypeName, amount)
        }
    }

    override fun getDetail(dto: MfaBbSinglePaymentDto?): String {
        val firstTask = dto?.tasks?.firstOrNull()
        // Only the first task is checked, and a null intent counts as not modified. A modified
        // payment returns the literal text before any payee status is looked up.
        val isPaymentModified = firstTask?.intent?.isPaymentModified() == true

        if (isPaymentModified) {
            return "Modified"
        }

        // The payee status comes from the first task whose event type is in pendingStatusCodes,
        // which may not be the task checked above. No match, or a status other than NEW or
        // MODIFIED, gives an empty string.
        val payeeStatusVal = dto?.tasks?.firstOrNull { task ->
            pendingStatusCodes.contains(task.intent?.eventType)
        }?.intent?.getPayeeStatus()

        return when (payeeStatusVal) {
            PayeeStatus.NEW -> resources.getString(ResourceIds.MESSAGE_NEW_PAYEE)
            PayeeStatus.MODIFIED -> resources.getString(ResourceIds.MESSAGE_MODIFIED_PAYEE)
            else -> ""
        }
    }

    override fun getTitle(dto: MfaBbSinglePaymentDto?): CharSequence {
        if (dto == null) return "Payment needs approval"
        return buildMessage(
            dto,
            ResourceIds.TITLE_MFA_PAYMENT_LANDING,
            ResourceIds.TITLE_MFA_PAYMENT_LANDING_WITHOUT_BENEFICIARY,
            MfaTitleType.MFA_TITLE_LANDING
        )
    }

    override fun getApprovedMessage(initialDto: MfaBbSinglePaymentDto?, confirmDto: MfaBbSinglePaymentDto?): CharSequence {
        val status = initialDto?.response?.data?.status
        // The status is read from initialDto only. The three listed statuses map to fixed resource
        // texts, and any other status builds the approved message from the payment.
        return when (status) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status -> {
                resources.getString(ResourceIds.MESSAGE_PAYMENT_LIMIT_EXCEEDED)
            }
            BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status -> {
                resources.getString(ResourceIds.MESSAGE_PAYMENT_DAILY_AUTH_LIMIT)
            }
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status -> {
                resources.getString(ResourceIds.MESSAGE_LONG_DELIVERY_TIME)
            }
            else -> getApprovedMessage(initialDto)
        }
    }

    /**
     * This private one-argument overload is chosen by its arity. It uses the approved title type
     * and the templates with and without a beneficiary.
     */
    private fun getApprovedMessage(dto: MfaBbSinglePaymentDto?): CharSequence {
        if (dto == null) return "Payment has been approved"
        return buildMessage(
            dto,
            ResourceIds.TITLE_MFA_PAYMENT_APPROVED_MESSAGE,
            ResourceIds.TITLE_MFA_PAYMENT_APPROVED_MESSAGE_WITHOUT_BENEFICIARY,
            MfaTitleType.MFA_TITLE_APPROVED
        )
    }

    /**
     * The list holds the status values rather than the enum entries, so they can be compared with
     * task event types.
     */
    companion object {
        // Task event types whose payee status is shown in the details
        private val pendingStatusCodes = listOf(
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION,
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED
        ).map { it.status }
    }
}
