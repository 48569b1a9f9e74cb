/*
 * Turns the amend annual pension details held in a DataState into an ordered list of display rows
 * for the MFA approval screen. buildItems picks one of three states: a loading row, an error row,
 * or the full set of detail rows built from the request payload. Each private row builder reads
 * one payload field, mostly from its updateTo section. It formats or maps the value, appends the
 * row to the shared mutable list and returns it, so rows appear in the order the builders are
 * called. The nested enums turn single-letter codes into labels and fall back to the raw code.
 */
package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyTripleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.utils.CurrencyFormatter
import au.com.valrevan.utils.DateUtils

import app.mfa.MfaApprovalView
import app.payment2.orEmpty
import app.res2.ResourceIds

import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsRequestPayload

/**
 * Builds the detail rows for an amend annual pension request.
 *
 * Rows whose value is null or empty are omitted. Date rows are converted via
 * [DateUtils.convertDateFormat] (backend yyyy-MM-dd → EEE dd MMM yyyy). Currency rows are
 * formatted via [CurrencyFormatter.formatWithCurrency]. Escalation type code is mapped to a
 * label via [EscalationType.labelForCode]. The escalation percentage row is shown only when
 * escalation type is Fixed% (code P).
 */
class AmendAnnualPensionItemBuilder(
    private val resources: Resources
) : PaymentTimelineItems<MfaAoAmendAnnualPensionDetailsDto> {

    /**
     * The view argument is not read here; the rows depend only on the data state and the injected
     * resources.
     */
    override fun buildItems(
        data: DataState<MfaAoAmendAnnualPensionDetailsDto>,
        view: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        val taskDetail = data.details
        val request = taskDetail?.request

        // Branches are tried in order, so a state that is both fetching and has an error shows the
        // loading row. When request is null, not fetching and without an error, the list stays
        // empty. A present request is shown even while a fetch is still running.
        when {
            request == null && data.fetchingDetails -> buildLoadingItem(items)
            request == null && data.errorMessage != null -> addErrorMessage(data.errorMessage, items)
            request != null -> {
                buildSourceAccountItem(request, resources, items)
                buildRequestIdItem(request, resources, items)
                // The divider separates the account and request id rows above it from the amended
                // payment rows below it.
                RolloverItemHelper.addDivider(items, "AoAmendAnnualPensionDetailsDivider")
                buildPaymentAmountItem(request, resources, items)
                buildPaymentFrequencyItem(request, resources, items)
                buildNextPaymentDateItem(request, resources, items)
                buildProjectedTotalItem(request, resources, items)
                buildEscalationItem(request, resources, items)
                buildEscalationPercentageItem(request, resources, items)
            }
        }

        // Returns a read-only copy, so callers cannot append to the list the builders filled.
        return items.toList()
    }

    // -------------------------------------------------------------------------
    // Row builders
    // -------------------------------------------------------------------------

    private fun buildSourceAccountItem(
        payload: MfaAoAmendAnnualPensionDetailsRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        // Unlike the other rows, this one is always added; a missing name, number or product
        // description becomes an empty string rather than dropping the row.
        val item = KeyTripleValueItem(
            KeyTripleValueItem.Data(
                resources.getString(ResourceIds.label_ao_amend_account),
                payload.sourceAccountName.orEmpty(),
                true,
                payload.sourceAccountNumber.orEmpty(),
                null,
                true,
                payload.sourceAccountProductDesc.orEmpty(),
                null,
                true
            )
        )
        // Each builder appends only when a list is passed, and buildItems ignores the returned
        // item.
        items?.add(item)
        return item
    }

    private fun buildRequestIdItem(
        payload: MfaAoAmendAnnualPensionDetailsRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem? {
        // A missing or empty request id omits only this row; the rows after it are still built.
        if (payload.requestId.isNullOrEmpty()) return null
        val item = MfaKeyValueItem(
            resources.getString(ResourceIds.label_ao_amend_request_id),
            payload.requestId
        )
        items?.add(item)
        return item
    }

    private fun buildPaymentAmountItem(
        payload: MfaAoAmendAnnualPensionDetailsRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem? {
        val amount = payload.updateTo?.paymentAmount
        // The amount string reaches the formatter unparsed; only a null or empty value skips the
        // row.
        if (amount.isNullOrEmpty()) return null
        val item = MfaKeyValueItem(
            resources.getString(ResourceIds.label_ao_amend_payment_amount),
            CurrencyFormatter.formatWithCurrency(amount)
        )
        items?.add(item)
        return item
    }

    private fun buildPaymentFrequencyItem(
        payload: MfaAoAmendAnnualPensionDetailsRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem? {
        val code = payload.updateTo?.paymentFrequency
        // The code is mapped through PaymentFrequency, so an unrecognised code still produces a
        // row that shows the code itself.
        if (code.isNullOrEmpty()) return null
        val item = MfaKeyValueItem(
            resources.getString(ResourceIds.label_ao_amend_payment_frequency),
            PaymentFrequency.labelForCode(code)
        )
        items?.add(item)
        return item
    }

    private fun buildNextPaymentDateItem(
        payload: MfaAoAmendAnnualPensionDetailsRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem? {
        val rawDate = payload.updateTo?.nextPaymentDate
        // The row is skipped when the raw date is null or when the converted text is null or
        // empty, which is why the check runs on the formatted value rather than on rawDate.
        val formatted = rawDate?.let {
            DateUtils.convertDateFormat(it, INPUT_API_DATE_FORMAT, OUTPUT_UI_DATE_FORMAT)
        }
        if (formatted.isNullOrEmpty()) return null
        val item = MfaKeyValueItem(
            resources.getString(ResourceIds.label_ao_amend_next_payment_date),
            formatted
        )
        items?.add(item)
        return item
    }

    private fun buildProjectedTotalItem(
        payload: MfaAoAmendAnnualPensionDetailsRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem? {
        val total = payload.updateTo?.projectedAnnualTotal
        // As with the payment amount, only a null or empty total hides the row, and the raw string
        // goes straight to the currency formatter.
        if (total.isNullOrEmpty()) return null
        val item = MfaKeyValueItem(
            resources.getString(ResourceIds.label_ao_amend_projected_annual_total),
            CurrencyFormatter.formatWithCurrency(total)
        )
        items?.add(item)
        return item
    }

    private fun buildEscalationItem(
        payload: MfaAoAmendAnnualPensionDetailsRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem? {
        val code = payload.updateTo?.escalationType
        if (code.isNullOrEmpty()) return null
        val item = MfaKeyValueItem(
            resources.getString(ResourceIds.label_ao_amend_escalation),
            EscalationType.labelForCode(code)
        )
        items?.add(item)
        return item
    }

    private fun buildEscalationPercentageItem(
        payload: MfaAoAmendAnnualPensionDetailsRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem? {
        // Only the Fixed % code "P" shows a percentage. For X, M, C, N or an absent type, the row
        // is left out even when a percentage is present. A value of "2.5" is shown as "2.5%".
        if (payload.updateTo?.escalationType != EscalationType.FIXED_PERCENTAGE.code) return null
        val pct = payload.updateTo?.escalationPercentage
        if (pct.isNullOrEmpty()) return null
        val item = MfaKeyValueItem(
            resources.getString(ResourceIds.label_ao_amend_escalation_percentage),
            "${payload.updateTo?.escalationPercentage.orEmpty()}%"
        )
        items?.add(item)
        return item
    }

    // -------------------------------------------------------------------------
    // Enumerations
    // -------------------------------------------------------------------------

    /** Payment frequency codes and their display labels; unknown codes are shown as-is. */
    internal enum class PaymentFrequency(val code: String, val label: String?) {
        WEEKLY("W", "Weekly"),
        FORTNIGHTLY("F", "Fortnightly"),
        MONTHLY("M", "Monthly"),
        QUARTERLY("Q", "Quarterly"),
        HALF_YEARLY("H", "Half yearly"),
        ANNUALLY("A", "Yearly");
        companion object FrequencyLookup {
            /**
             * Linear search over all constants: "M" gives "Monthly", an unknown "Z" gives "Z", and
             * a null code gives an empty string. Because label is nullable, a constant with a null
             * label would also fall back to its code.
             */
            fun labelForCode(code: String?): String =
                values().firstOrNull { it.code == code }?.label ?: code.orEmpty()
        }
    }

    /** Escalation type codes and their display labels; unknown codes are shown as-is. */
    internal enum class EscalationType(val code: String, val label: String?) {
        MAXIMUM("X", "Maximum"),
        MINIMUM("M", "Minimum"),
        CPI("C", "CPI"),
        FIXED_PERCENTAGE("P", "Fixed %"),
        NONE("N", "None");
        /**
         * The same letter means different things in the two enums. Here "M" gives "Minimum", not
         * "Monthly", so each code must be looked up in its own enum.
         */
        companion object EscalationLookup {
            fun labelForCode(code: String?): String =
                values().firstOrNull { it.code == code }?.label ?: code.orEmpty()
        }
    }

    /**
     * Only buildNextPaymentDateItem reads these patterns, passing them to
     * DateUtils.convertDateFormat.
     */
    companion object {
        private const val INPUT_API_DATE_FORMAT = "yyyy-MM-dd"
        private const val OUTPUT_UI_DATE_FORMAT = "EEE dd MMM yyyy"
    }
}
