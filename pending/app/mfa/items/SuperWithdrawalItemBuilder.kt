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
        // With no request, a fresh list is returned holding only the error items built from
        // maxItems, or nothing when that is null.
        val request = data.details?.request
            ?: return mutableListOf<BaseItem<*, *>>().also { builder ->
                data.errorMessage?.let { error ->
                    buildErrorItems(error, builder)
                }
            }

        // Rows are appended in this order: from, to, payment type, amount, when, adviser, then the
        // first divider.
        addFromAccountItem(request, resources, sequenceBuilder)
        addToAccountItem(request, resources, sequenceBuilder)
        addPaymentTypeItem(request, resources, sequenceBuilder)
        addAmountItem(request, resources, sequenceBuilder)
        addWhenItem(request, resources, sequenceBuilder)
        addAdviserItem(request, resources, sequenceBuilder)

        RolloverItemHelper.addDivider(sequenceBuilder, "AoSuperWithdrawalDivider1")

        // Declarations with a null message are not counted. Two or more messages get a header row
        // plus one bullet each. Exactly one goes inline in a single row. None adds no declaration
        // rows and no second divider.
        request.declarations?.mapNotNull { it.message }?.let { messages ->
            when {
                messages.size > 1 -> {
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

        // toList returns a read-only copy, so later changes to sequenceBuilder are not seen by the
        // caller.
        return sequenceBuilder.toList()
    }

    /**
     * Each add helper appends to builder only when builder is not null and returns the item it
     * built either way.
     */
    private fun addFromAccountItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        val item = KeyTripleValueItem(
            data = KeyTripleValueItem.Data(
                title = resources.getString(R.string.mfa_from),
                firstRow = request.fromAccount?.name.orEmpty(),
                firstIsTitle = true,
                secondRow = request.fromAccount?.number,
                thirdRow = DurationFormatter.formatBsbAccount(request.fromAccount?.number ?: ""),
                signal = true,
                signalString = request.fromAccount?.productName,
                hasBackground = true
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
        // The joinNonBlank result is used both as label2 and as the formatter input, with an empty
        // string when it gives null.
        val number = StringHelper.joinNonBlank(
            request.toAccount?.bsb,
            request.toAccount?.number
        ) ?: ""

        // Only NEW and NEW_NOMINATED show the pill; any other status, or a missing one, passes an
        // empty string.
        val pillStatus = when (request.toAccount?.meta?.pill) {
            MfaAoPillStatus.NEW, MfaAoPillStatus.NEW_NOMINATED -> resources.getString(
                R.string.new_account_pill_text
            )

            else -> ""
        }

        val item = KeyDoubleValueItem(
            label = resources.getString(R.string.mfa_to),
            value = request.toAccount?.name.orEmpty(),
            label2 = number,
            value2 = DurationFormatter.formatBsbAccount(number),
            pillString = pillStatus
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
        val item = MfaKeyValueItem(
            resources.getString(R.string.mfa_amount),
            CurrencyFormatter.formatCurrency(request.amount)
        )
        builder?.add(item)
        return item
    }

    private fun addWhenItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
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
        val item = KeyDoubleValueItem(
            label = resources.getString(R.string.mfa_advisor_details),
            value = request.adviserDetails?.adviserName.orEmpty(),
            label2 = request.adviserDetails?.adviserPhone,
            value2 = request.adviserDetails?.adviserPhone?.normalizeText()
        )
        builder?.add(item)
        return item
    }

    private fun addDeclarationItems(
        declarations: List<Declaration>,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ) {
        val headerItem = KeyDoubleValueItem(
            label = resources.getString(R.string.mfa_declarations),
            value = ""
        )
        builder?.add(headerItem)

        // Null messages are dropped here too, so the bullets match the count checked in
        // buildItems.
        declarations.mapNotNull { it.message }.forEach { message ->
            builder?.add(BulletTextRowItem(message, useErrorColor = true))
        }
    }

    private fun addSingleDeclarationItem(
        declarations: List<Declaration>,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?
    ) {
        // Filtering again means the first non-null message is shown even when earlier entries have
        // none.
        val text = declarations.mapNotNull { it.message }.firstOrNull() ?: ""
        val item = KeyDoubleValueItem(
            label = resources.getString(R.string.mfa_declarations),
            value = text
        )
        builder?.add(item)
    }

    private fun addTcUrlItem(
        request: MfaAoSuperWithdrawalRequestPayload,
        resources: Resources,
        builder: MutableList<BaseItem<*, *>>?,
        mfaApprovalView: MfaApprovalView?
    ) {
        // A null or empty tcUrl adds no link row.
        val text = request.meta?.tcUrl ?: return
        if (text.isEmpty()) return

        val item = KeyDoubleValueItem(
            label = "",
            value = resources.getString(
                R.string.mfa_aosuwi_tc_link,
                ViewUtils.colorToHex(ContextCompat.getColor(context, R.color.mfa_approval_tc_link_color)),
                ViewUtils.colorToHex(ContextCompat.getColor(context, R.color.mfa_approval_terms_and_conditions))
            ).toSpanned(),
            icon = R.drawable.ic_external_link,
            clickListener = { mfaApprovalView?.showErrorMessage(text) }
        )
        builder?.add(item)
    }
}
