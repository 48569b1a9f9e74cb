/*
 * Builds approval-screen texts for a PayTo payment mandate in either create or amend mode, fixed
 * at construction. The title reads amount and maxAmount, giving pending changes to
 * resolveRemovableValue alongside the current values. These choose among four title resources and
 * fill in the amount range. Most other texts pick a create or amend resource, some inserting the
 * creditor name. A null mandate yields the fallback title or empty strings, while the approved
 * message and subtitle ignore the data.
 */
package app.mfa.text

import android.content.Context
import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.utils.ResourceProvider
import au.com.valrevan.utils.getAmountRange
import au.com.valrevan.utils.resolveRemovableValue
import res.R

class PaymentMandateTextProvider(
    override val context: Context,
    private val isAmend: Boolean,
    private val stringProvider: ResourceProvider,
) : MfaMessages<PaymentMandate> {
    /**
     * Amend mode is used only when the action equals "PAYTO_AUTHENTICATE_AMEND" exactly. Any other
     * string, including a different case, means create.
     */
    constructor(
        context: Context,
        mfaAction: String,
        stringProvider: ResourceProvider,
    ) : this(context, mfaAction == "PAYTO_AUTHENTICATE_AMEND", stringProvider)

    override fun getTitle(data: PaymentMandate?): CharSequence {
        data
            ?: return stringProvider.getResourceString(R.string.mfa_payto_landing_title_fallback)
        val amount =
            resolveRemovableValue(
                data.pendingChanges?.amount,
                data.amount,
            )
        val maxAmount =
            resolveRemovableValue(
                data.pendingChanges?.maxAmount,
                data.maxAmount,
            )
        val priceRange = stringProvider.getAmountRange(amount, maxAmount)
        // The title is "variable" only when both amount and maxAmount resolve to null. Either
        // value being present selects a deviation title.
        val isVariable = amount == null && maxAmount == null

        // Mode and variability map as follows: create with variable gives create_standard, create
        // with a fixed amount gives create_deviation, amend with variable gives amend_standard,
        // and amend with a fixed amount gives amend_deviation.
        val resId =
            if (!isAmend && isVariable) {
                R.string.mfa_payto_landing_title_create_standard
            } else if (!isAmend && !isVariable) {
                R.string.mfa_payto_landing_title_create_deviation
            } else if (isAmend && isVariable) {
                R.string.mfa_payto_landing_title_amend_standard
            } else {
                R.string.mfa_payto_landing_title_amend_deviation
            }

        // The range from getAmountRange is always passed as the only format argument, even when
        // both amounts are null.
        return stringProvider
            .getResourceString(resId)
            .toMfaMessage(context, MfaTitleType.MFA_TITLE_LANDING, emptyList(), priceRange)
    }

    override fun getApproveLabel(data: PaymentMandate?): String {
        // With no mandate, an empty label is returned instead of a create or amend label.
        data ?: return ""
        return stringProvider.getResourceString(
            if (!isAmend) {
                R.string.mfa_application_approve_payto_create
            } else {
                R.string.mfa_application_approve_payto_amend
            },
        )
    }

    override fun getApprovedMessage(
        data: PaymentMandate?,
        orEmpty: PaymentMandate?,
    ): CharSequence = stringProvider.getResourceString(R.string.mfa_application_success_payto_title)

    override fun getSecondaryMessage(data: PaymentMandate?): CharSequence {
        data ?: return ""
        // The ultimate creditor takes precedence over the initiating party name. When both are
        // null, an empty string is inserted into the detail text.
        val name = data.ultimateCreditor ?: data.initiatingPartyName ?: ""
        return stringProvider.getResourceString(
            if (!isAmend) {
                R.string.mfa_application_success_create_payto_detail
            } else {
                R.string.mfa_application_approve_success_amend_payto_detail
            },
            name,
        )
    }

    override fun getDeclineText(data: PaymentMandate?): String {
        data ?: return ""
        return stringProvider.getResourceString(
            if (!isAmend) {
                R.string.mfa_application_deny_payto_create
            } else {
                R.string.mfa_application_deny_payto_amend
            },
        )
    }

    override fun getSubtitle(data: PaymentMandate?): String = stringProvider.getResourceString(R.string.mfa_application_default_title_pay_anyone)

    override fun getDetail(data: PaymentMandate?): String {
        data ?: return ""
        // Same name rule as getSecondaryMessage. Only the body resource differs, chosen by create
        // or amend mode.
        val name = data.ultimateCreditor ?: data.initiatingPartyName ?: ""

        return stringProvider.getResourceString(
            if (!isAmend) {
                R.string.mfa_application_body_create_payto_title
            } else {
                R.string.mfa_application_body_amend_payto_title
            },
            name,
        )
    }
}
