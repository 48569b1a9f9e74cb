/*
 * Turns a pension request payload into a list of display rows for an approval screen. buildItems
 * takes the request and error message from the data state and, when a request is present, calls
 * one helper per row in a fixed order: from, to, payment type, amount, when, adviser, then the
 * terms link. Each helper builds its item and appends it to the shared list passed in, adding
 * nothing when that list is null. All helpers except the terms-link one also return the item they
 * built, and the context is used only to look up the link colours.
 */
package app.mfa.items

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.accounts.formatAmount
import app.mfa.MfaApprovalView
import app.payment2.StringHelper.joinNonBlank
import app.payment2.orEmpty
import app.payment2.toSpanned
import app.res2.R
import app.text.DurationFormatter
import app.text.normalizeText
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.chainreaction.keyvalue.KeyTripleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.utils.ViewUtils
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionRequestPayload

/**
 * Implements the timeline-items contract for pension DTOs; the helpers take resources as a
 * parameter, and buildItems always passes this constructor value.
 */
class AoPensionItemMapper(
    private val resources: Resources,
    private val context: Context
) : PaymentTimelineItems<MfaAoPensionDto> {

    /**
     * Builds the detail items for a pension request, or message cards for the error message
     * when there is no request.
     */
    override fun buildItems(
        data: DataState<MfaAoPensionDto>,
        mfaApprovalView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        // Rows are collected in a mutable list, and a copy made by toList is returned, so later
        // changes to this list do not reach the caller.
        val items: MutableList<BaseItem<*, *>> = mutableListOf()
        val request: MfaAoPensionRequestPayload? = data.details?.request
        val errorMessage = data.errorMessage
        // A request takes precedence: when one is present any error message is ignored, and when
        // both are null the result is an empty list.
        if (request == null && errorMessage != null) {
            addErrorMessage(errorMessage, items)
        } else if (request != null) {
            // The call order here is the on-screen row order, so reordering these lines reorders
            // the rows.
            addFromAccountItem(request, resources, items)
            addToAccountItem(request, resources, items)
            addPaymentTypeItem(request, resources, items)
            addAmountItem(request, resources, items)
            addWhenItem(request, resources, items)
            addAdviserItem(request, resources, items)
            addTcLinkItem(request, resources, items, mfaApprovalView)
        }

        return items.toList()
    }

    private fun addWhenItem(
        request: MfaAoPensionRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        // whenText comes from the optional meta block and is passed through as null when meta is
        // absent.
        val paymentWhenItem =
            MfaKeyValueItem(
                resources.getString(R.string.mfa_when),
                request.meta?.whenText
            )
        items?.add(paymentWhenItem)
        return paymentWhenItem
    }

    private fun addAmountItem(
        request: MfaAoPensionRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        // Amount formatting is delegated to the shared formatAmount extension, so this row matches
        // amount display elsewhere in the app.
        val amountItem =
            MfaKeyValueItem(
                resources.getString(R.string.mfa_amount),
                request.amount.formatAmount()
            )
        items?.add(amountItem)
        return amountItem
    }

    private fun addPaymentTypeItem(
        request: MfaAoPensionRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        val item =
            MfaKeyValueItem(
                resources.getString(R.string.mfa_payment_type),
                request.paymentType
            )
        items?.add(item)
        return item
    }

    private fun addFromAccountItem(
        request: MfaAoPensionRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        // A missing account number becomes an empty string for the content description, while
        // value2 stays null.
        return KeyTripleValueItem(
            KeyTripleValueItem.Data(
                title = resources.getString(R.string.mfa_from),
                value1 = request.fromAccount?.accountName.orEmpty(),
                isValue1SingleLine = true,
                value2 = request.fromAccount?.accountNumber,
                value2ContentDescription = DurationFormatter.formatBsbAccount(request.fromAccount?.accountNumber ?: ""),
                isValue2SingleLine = true,
                value3 = request.fromAccount?.product,
                isValue3SingleLine = true
            )
        ).also { items?.add(it) }
    }

    private fun addToAccountItem(
        request: MfaAoPensionRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        // BSB and account number are combined by joinNonBlank; the elvis fallback below allows for
        // this result being null.
        val bsbAccount = joinNonBlank(
            request.toAccount?.accountBsb,
            request.toAccount?.accountNumber
        )

        // The same combined text feeds both the visible second line and, via the formatter, its
        // content description, with an empty string used when the text is null.
        return KeyTripleValueItem(
            KeyTripleValueItem.Data(
                title = resources.getString(R.string.mfa_to),
                value1 = request.toAccount?.accountName.orEmpty(),
                isValue1SingleLine = true,
                value2 = bsbAccount,
                value2ContentDescription = DurationFormatter.formatBsbAccount(bsbAccount ?: ""),
                isValue2SingleLine = true,
                value3 = request.toAccount?.accountBank,
                isValue3SingleLine = true
            )
        ).also { items?.add(it) }
    }

    private fun addAdviserItem(
        request: MfaAoPensionRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem {
        // The phone is shown as received but read out in its normalised form; without adviser
        // details the name falls back to an empty string and both phone fields are null.
        val adviserItem = KeyDoubleValueItem(
            title = resources.getString(R.string.mfa_advisor_details),
            line1 = request.adviserDetails?.adviserName.orEmpty(),
            line2 = request.adviserDetails?.adviserPhone,
            line2ContentDescription = request.adviserDetails?.adviserPhone?.normalizeText()
        )
        items?.add(adviserItem)
        return adviserItem
    }

    private fun addTcLinkItem(
        request: MfaAoPensionRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
        mfaApprovalView: MfaApprovalView?,
    ) {
        val tcUrl = request.meta?.tcUrl
        // The link row is added only for a non-null, non-empty URL; otherwise this helper adds
        // nothing.
        if (!tcUrl.isNullOrEmpty()) {
            // Text and link colours are passed to the string as hex values
            val textColor = ContextCompat.getColor(context, R.color.tapAreaUnderlineColor)
            val linkColor = ContextCompat.getColor(context, R.color.tapAreaColor)
            // The resolved colour ints are turned into hex text so the formatted string resource
            // can embed them before it is converted to a spanned value.
            val ctaUnderlineColor = ViewUtils.colorToHex(textColor)
            val ctaColor = ViewUtils.colorToHex(linkColor)
            // The title is left blank so only the icon and spanned link text show. The click
            // handler captures the URL read at build time and does nothing when no approval view
            // was supplied.
            val linkItem = KeyDoubleValueItem(
                title = "",
                line1 = resources.getString(R.string.str_txt_ao_pension_tc_bottom_section, ctaUnderlineColor, ctaColor).toSpanned(),
                line1IconResId = R.drawable.mfa_tc_icon,
                onClick = {
                    mfaApprovalView?.showErrorMessage(
                        tcUrl
                    )
                }
            )
            items?.add(linkItem)
        }
    }
}
