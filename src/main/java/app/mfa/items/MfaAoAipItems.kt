/*
 * Turns an adviser-organised payment approval request into the rows of an MFA approval screen.
 * buildItems reads the request payload from the DataState and passes it to one private add helper
 * per row. Each helper builds a key-value item, appends it to the shared list when that list is
 * non-null, and returns it. When no payload arrived but an error message did, a single error entry
 * is produced instead of the rows.
 */
package app.mfa.items

import android.content.res.Resources
import app.accounts.formatAmount
import app.mfa.MfaApprovalView
import app.mfa.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.chainreaction.keyvalue.KeyTripleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.utils.DateUtils2
import app.payment2.StringHelper
import app.payment2.orEmpty
import app.text.DurationFormatter
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipPayeeBillerStatus
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipRequestPayload

/**
 * Maps the [MfaAoAipDto] to the list items for an MFA adviser online payment.
 */
class MfaAoAipItems(
    private val resources: Resources
) : PaymentTimelineItems<MfaAoAipDto> {

    /**
     * The list parameter is nullable, so each helper can build its item without adding it; the
     * returned item is the same instance that gets appended. This row holds the adviser division
     * name exactly as the payload gives it.
     */
    private fun addAdviserDivision(
        mfaData: MfaAoAipRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        val label = resources.getString(R.string.mfa_advisor_details)
        val adviserName = mfaData.adviserDivisionName
        val adviserDivisionItem = MfaKeyValueItem(label, adviserName)
        items?.add(adviserDivisionItem)
        return adviserDivisionItem
    }

    private fun addAmount(
        mfaData: MfaAoAipRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        val label = resources.getString(R.string.mfa_amount)
        // The amount text comes from the formatAmount extension, so its layout is decided there.
        val amount = mfaData.amount.formatAmount()
        val amountItem = MfaKeyValueItem(label, amount)
        items?.add(amountItem)
        return amountItem
    }

    private fun addFromAccount(
        mfaData: MfaAoAipRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        val label = resources.getString(R.string.mfa_from)
        // A null account name becomes an empty string. The raw account number fills the second
        // line, and its accessibility text is produced by DurationFormatter.formatBsbAccount from
        // that number, or from an empty string when the number is null.
        val name = mfaData.fromAccountName.orEmpty()
        val value2 = mfaData.fromAccountNumber
        val value2ContentDescription =
            DurationFormatter.formatBsbAccount(mfaData.fromAccountNumber.orEmpty())
        val value3 = mfaData.fromAccountProductName
        val data = KeyTripleValueItem.Data(
            title = label,
            value1 = name,
            isValue1SingleLine = true,
            value2 = value2,
            value2ContentDescription = value2ContentDescription,
            isValue2SingleLine = true,
            value3 = value3,
            isValue3SingleLine = true
        )
        return KeyTripleValueItem(data).also { items?.add(it) }
    }

    private fun addToAccount(
        mfaData: MfaAoAipRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem {
        // The second line takes the first identifier available. A non-blank BSB gives BSB and
        // account number through joinNonBlank. Otherwise a non-blank biller code gives code and
        // CRN through joinWithPipe. With neither, the line is null. A payload holding both a BSB
        // and a biller code therefore shows the BSB.
        val value1 = if (mfaData.toAccountBsb.isNullOrBlank()) {
            if (mfaData.toBillerCode.isNullOrBlank()) {
                null
            } else {
                StringHelper.joinWithPipe(mfaData.toBillerCode, mfaData.toBillerCrn)
            }
        } else {
            StringHelper.joinNonBlank(mfaData.toAccountBsb, mfaData.toAccountNumber)
        }
        val label = resources.getString(R.string.mfa_to)
        // The display name prefers the account name, then the biller name, then an empty string.
        val value = mfaData.toAccountName ?: mfaData.toBillerName ?: ""
        val contentDescription = DurationFormatter.formatBsbAccount(value1.orEmpty())
        // Only a payee or biller flagged NEW gets the status pill text; every other status,
        // including null, gives an empty pill string.
        val payeeStatus = when (mfaData.payeeBillerStatus) {
            MfaAoAipPayeeBillerStatus.NEW -> resources.getString(R.string.pay_payee_status_label)
            else -> ""
        }

        return KeyDoubleValueItem(
            title = label,
            line1 = value,
            line2 = value1,
            line2ContentDescription = contentDescription,
            pillText = payeeStatus
        ).also { items?.add(it) }
    }

    private fun addPaymentType(
        mfaData: MfaAoAipRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        val label = resources.getString(R.string.mfa_payment_type)
        // The payment type is always the fixed adviser-organised label; the payload is not read
        // here.
        val value = resources.getString(R.string.adviser_organised_mfa_label)
        val typeItem = MfaKeyValueItem(label, value)
        items?.add(typeItem)
        return typeItem
    }

    private fun addSchedule(
        mfaData: MfaAoAipRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        // A null frequency becomes the literal "Once off". Only that exact string skips the
        // end-date branch, so endDate stays null for once-off payments.
        val schedule = mfaData.scheduleFrequency ?: "Once off"
        var endDate: String? = null
        if (schedule != "Once off") {
            // A recurring payment with no end date reads "Until further notice". Otherwise the
            // yyyy-MM-dd end date is reformatted to dd MMM yyyy and prefixed with the until label.
            if (mfaData.paymentEndDate.isNullOrBlank()) {
                endDate = "Until further notice"
            } else {
                val formattedEndDate = DateUtils2.convertDateFormat(mfaData.paymentEndDate.orEmpty(), "yyyy-MM-dd", "dd MMM yyyy")
                endDate = "${resources.getString(R.string.until)} $formattedEndDate"
            }
        }
        var paymentDate: String? = null
        // The start label is prefixed only when an end-date line exists. A once-off payment shows
        // the bare date, while a recurring one shows the start date followed by the until line. A
        // null payment date leaves the second line null.
        mfaData.paymentDate?.let { datePart ->
            val formattedDate = DateUtils2.convertDateFormat(datePart, "yyyy-MM-dd", "dd MMM yyyy")
            paymentDate = if (endDate.isNullOrBlank()) {
                formattedDate
            } else {
                "${resources.getString(R.string.start)} $formattedDate"
            }
        }
        val label = resources.getString(R.string.mfa_when)
        val data = KeyTripleValueItem.Data(
            title = label,
            value1 = schedule,
            isValue1SingleLine = true,
            value2 = paymentDate,
            isValue2SingleLine = true,
            value3 = endDate,
            isValue3SingleLine = true
        )
        return KeyTripleValueItem(data).also { items?.add(it) }
    }

    override fun buildItems(
        data: DataState<MfaAoAipDto>,
        actions: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()
        val mfaData = data.details
        var payload = mfaData?.request
        // An error is shown only when no payload arrived. If both the payload and the error
        // message are null, the result is an empty list.
        if (payload == null && data.errorMessage != null) {
            addErrorMessage(data.errorMessage, items)
        } else if (payload != null) {
            // Rows are added in a fixed order: from, to, payment type, amount, schedule, adviser
            // division. Reordering these calls reorders the screen.
            addFromAccount(payload!!, resources, items)
            addToAccount(payload!!, resources, items)
            addPaymentType(payload!!, resources, items)
            addAmount(payload!!, resources, items)
            addSchedule(payload!!, resources, items)
            addAdviserDivision(payload!!, resources, items)
        }
        // Returns a separate List copy rather than the working ArrayList.
        return items.toList()
    }
}
