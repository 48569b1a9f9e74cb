/*
 * Turns a super withdrawal request into the ordered rows of an approval screen. buildItems reads
 * the request payload once and passes it to private add helpers. Each helper appends its row, or a
 * group of rows, to one shared mutable list, and the single-row helpers also return the row they
 * built. The order is fixed: from, to, payment type, amount, when, adviser, a divider, any
 * declarations with a second divider, then an optional terms link. A missing request gives only an
 * error row, and only when an error message exists.
 */
package app.mfa.items

import android.content.Context
import android.content.res.Resources

import androidx.core.content.ContextCompat

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.chainreaction.keyvalue.KeyTripleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.BulletTextRowItem
import au.com.valrevan.utils.CurrencyFormatter
import au.com.valrevan.utils.ViewUtils

import com.valrevan.service.api.mfa.model.adviseronline.Declaration
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPillStatus
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalRequestPayload

import app.mfa.MfaApprovalView
import app.payment2.StringHelper
import app.payment2.orEmpty
import app.payment2.toSpanned
import app.res2.R
import app.text.DurationFormatter
import app.text.normalizeText

class SuperWithdrawalItemBuilder(
    private val resources: Resources,
    private val context: Context
) : PaymentTimelineItems<MfaAoSuperWithdrawalDto> {

    override fun buildItems(
        data: DataState<MfaAoSuperWithdrawalDto>,
        mfaApprovalView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val sequenceBuilder = mutableListOf<BaseItem<*, *>>()
        // Without a request payload none of the normal rows can be built. A fresh list is returned
        // holding at most the error row, and sequenceBuilder is not used on this path.
        val request = data.details?.request
            ?: return mutableListOf<BaseItem<*, *>>().also { builder ->
                data.errorMessage?.let { error ->
                    addErrorMessage(error, builder)
                }
            }

        // Each helper appends to sequenceBuilder at call time, so reordering these calls reorders
        // the rows.
        addFromAccountItem(request, resources, sequenceBuilder)
        addToAccountItem(request, resources, sequenceBuilder)
        addPaymentTypeItem(request, resources, sequenceBuilder)
        addAmountItem(request, resources, sequenceBuilder)
        addWhenItem(request, resources, sequenceBuilder)
        addAdviserItem(request, resources, sequenceBuilder)

        RolloverItemHelper.addDivider(sequenceBuilder, "AoSuperWithdrawalDivider1")

        // The count of non-null messages picks the layout. Three messages give a header plus three
        // bullet rows, and one message gives a single row with the text inline. Zero messages, or
        // null declarations, add nothing, not even the second divider.
        request.declarations?.mapNotNull { it.message }?.let { messages ->
            when {
                messages.size > 1 -> {
                    // The whole declarations list is passed on, and the helpers drop null messages
                    // again themselves.
                    request.declarations?.let {
                        addDeclarationItems(it, resources, sequenceBuilder)
                    }
                    RolloverItemHelper.addDivider(sequenceBuilder, "AoSuperWithdrawalDivider2")
                }
                messages.size == 1 -> {
                    request.declarations?.let {
                        addSingleDeclarationItem(it, resources, sequenceBuilder)
                    }
                    RolloverItemHelper.addDivider(sequenceBuilder, "AoSuperWithdrawalDivider2")
                }
            }
        }

        addTcUrlItem(request, resources, sequenceBuilder, mfaApprovalView)

        // toList copies the working list, so the caller receives a separate list.
        return sequenceBuilder.toList()
    }

    /**
     * Builds the three-line source account row: name, number and product name, each on one line.
     * The number's content description comes from formatBsbAccount, which gets an empty string
     * when the number is null. A null builder only skips the append; the row is still returned.
     */
    private fun addFromAccountItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        val item = KeyTripleValueItem(
            data = KeyTripleValueItem.Data(
                title = resources.getString(R.string.mfa_from),
                value1 = request.fromAccount?.name.orEmpty(),
                isValue1SingleLine = true,
                value2 = request.fromAccount?.number,
                value2ContentDescription = DurationFormatter.formatBsbAccount(request.fromAccount?.number ?: ""),
                isValue2SingleLine = true,
                value3 = request.fromAccount?.productName,
                isValue3SingleLine = true
            )
        )
        builder?.add(item)
        return item
    }

    private fun addToAccountItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem {
        // The joinNonBlank result is used both as line2 and as the formatter input, with an empty
        // string when it gives null.
        val number = StringHelper.joinNonBlank(
            request.toAccount?.bsb,
            request.toAccount?.number
        ) ?: ""

        // Only the NEW and NEW_NOMINATED states show the new-account pill. Any other state, or a
        // missing meta or pill, gives empty pill text.
        val pillStatus = when (request.toAccount?.meta?.pill) {
            MfaAoPillStatus.NEW, MfaAoPillStatus.NEW_NOMINATED -> resources.getString(
                R.string.new_account_pill_text
            )

            else -> ""
        }

        val item = KeyDoubleValueItem(
            title = resources.getString(R.string.mfa_to),
            line1 = request.toAccount?.name.orEmpty(),
            line2 = number,
            line2ContentDescription = DurationFormatter.formatBsbAccount(number),
            pillText = pillStatus
        )
        builder?.add(item)
        return item
    }

    private fun addPaymentTypeItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        val item = MfaKeyValueItem(
            resources.getString(R.string.mfa_payment_type),
            request.paymentType
        )
        builder?.add(item)
        return item
    }

    private fun addAmountItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        // The raw amount is shown only in its currency-formatted form.
        val item = MfaKeyValueItem(
            resources.getString(R.string.mfa_amount),
            CurrencyFormatter.formatWithCurrency(request.amount)
        )
        builder?.add(item)
        return item
    }

    private fun addWhenItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        // whenText is passed as is and may be null when meta is missing.
        val item = MfaKeyValueItem(
            resources.getString(R.string.mfa_when),
            request.meta?.whenText
        )
        builder?.add(item)
        return item
    }

    private fun addAdviserItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem {
        // The phone is shown as is on line2, while its content description uses normalizeText.
        // Both are null when no phone is given.
        val item = KeyDoubleValueItem(
            title = resources.getString(R.string.mfa_advisor_details),
            line1 = request.adviserDetails?.adviserName.orEmpty(),
            line2 = request.adviserDetails?.adviserPhone,
            line2ContentDescription = request.adviserDetails?.adviserPhone?.normalizeText()
        )
        builder?.add(item)
        return item
    }

    private fun addDeclarationItems(
        declarations: List<Declaration>,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ) {
        // The header row has an empty line1, and each message follows as its own bullet row.
        val headerItem = KeyDoubleValueItem(
            title = resources.getString(R.string.mfa_declarations),
            line1 = ""
        )
        builder?.add(headerItem)

        declarations.mapNotNull { it.message }.forEach { message ->
            builder?.add(BulletTextRowItem(message))
        }
    }

    private fun addSingleDeclarationItem(
        declarations: List<Declaration>,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ) {
        // The caller uses this only when exactly one message is non-null, so firstOrNull picks
        // that message. The empty-string fallback covers a list with none.
        val text = declarations.mapNotNull { it.message }.firstOrNull() ?: ""
        val item = KeyDoubleValueItem(
            title = resources.getString(R.string.mfa_declarations),
            line1 = text
        )
        builder?.add(item)
    }

    private fun addTcUrlItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?,
        mfaApprovalView: MfaApprovalView?
    ) {
        // Both a null and an empty tcUrl skip the row entirely.
        val text = request.meta?.tcUrl ?: return
        if (text.isEmpty()) return

        // The link text comes from a format string given two colours as hex strings. toSpanned
        // then turns it into styled text.
        val item = KeyDoubleValueItem(
            title = "",
            line1 = resources.getString(
                R.string.mfa_aosuwi_tc_link,
                ViewUtils.colorToHex(ContextCompat.getColor(context, R.color.mfa_approval_tc_link_color)),
                ViewUtils.colorToHex(ContextCompat.getColor(context, R.color.mfa_approval_terms_and_conditions))
            ).toSpanned(),
            line1IconResId = R.drawable.ic_external_link,
            onClick = { mfaApprovalView?.showErrorMessage(text) }
        )
        builder?.add(item)
    }
}
