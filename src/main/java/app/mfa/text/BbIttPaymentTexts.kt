/*
 * Builds the texts shown when a payment described by MfaBbIttPaymentDto needs approval. The title
 * and the generic approved message put the formatted instructed amount and the creditor name into
 * string resources through toMfaMessage. The detail line warns about new, unsaved or modified
 * payees in the task group. Three known response statuses get fixed messages instead. The private
 * formatAmount serves both the title and the approved paths, so a change to currency handling
 * affects both.
 */
package app.mfa.text

import android.content.Context
import app.accounts.formatAmount
import app.res2.R
import com.valrevan.service.api.mfa.model.getIsModifiedPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsNewPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsUnsavedPayeesInGroup
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import java.math.BigDecimal

internal class BbIttPaymentTexts(context: Context) : BaseMfaMessageProvider<MfaBbIttPaymentDto>(context) {

    override fun getTitle(resourceProvider: MfaBbIttPaymentDto?): CharSequence {
        // With no DTO the title is this literal text rather than a string resource.
        resourceProvider ?: return "Payment needs approval"
        val amountString = resources.getString(R.string.mfa_approve_with_amount)
        return amountString.toMfaMessage(
                context,
                MfaTitleType.MFA_TITLE_LANDING,
                emptyList(),
                resourceProvider.formatAmount(),
                resourceProvider.creditorName,
        )
    }

    override fun getDetail(resourceProvider: MfaBbIttPaymentDto?): String {
        resourceProvider ?: return ""
        val isNew = resourceProvider.tasks.getIsNewPayeesInGroup()
        val isUnsaved = resourceProvider.tasks.getIsUnsavedPayeesInGroup()
        val isModified = resourceProvider.tasks.getIsModifiedPayeesInGroup()
        // New or unsaved takes precedence over modified, so a group flagged both new and modified
        // shows the new-payee alert.
        val payeeAlert = when {
            isNew || isUnsaved -> R.string.mfa_new_payee_alert
            isModified -> R.string.mfa_modified_payee_alert
            else -> null
        }
        
        // The chosen alert text is inserted into the subtitle format string; when no flag is set
        // the detail is the empty string.
        return payeeAlert?.let { resources.getString(R.string.mfa_payee_alert_subtitle, resources.getString(it)) }
            ?: ""
    }

    override fun getApprovedMessage(
        item: MfaBbIttPaymentDto?,
        resourceProvider: MfaBbIttPaymentDto?,
    ): CharSequence {
        // Only item is read here, not resourceProvider. A null item, response, data or status
        // falls through to buildApprovedText, which returns empty text for a null item.
        return when (item?.response?.data?.status) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status -> resources.getString(R.string.payment_pending_mbl_authorisation)
            BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status -> resources.getString(R.string.payment_exceeded_limit)
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status -> resources.getString(R.string.payment_partially_authorised)
            else -> buildApprovedText(item)
        }
    }

    private fun buildApprovedText(resourceProvider: MfaBbIttPaymentDto?): CharSequence {
        if (resourceProvider == null) return ""
        val amountString = resources.getString(R.string.payment_approved_with_amount)
        return amountString.toMfaMessage(
                context,
                MfaTitleType.MFA_TITLE_APPROVED,
                emptyList(),
                resourceProvider.formatAmount(),
                resourceProvider.creditorName,
        )
    }

    private fun MfaBbIttPaymentDto.formatAmount(): String {
        val currency = instructedAmount?.currency
        var showMinorUnits = false
        // Minor units are shown for every code outside these six, including a null currency,
        // because null is not in the list.
        if (currency !in listOf("JPY", "KRW", "VND", "VUV", "XOF", "XPF")) {
            showMinorUnits = true
        }
        val inputAmount: BigDecimal? = instructedAmount?.amount
        inputAmount?.let { amount ->
            val formattedAmount = amount.formatAmount(
                    isCurrency = showMinorUnits,
                    alwaysShowSign = false,
                    code = instructedAmount?.currency,
            )
            // A null amount and a null result from the formatter both end in the empty string
            // below.
            if (formattedAmount != null) {
                return formattedAmount
            }
        }

        return ""
    }
}
