/*
 * Builds the ordered approval-screen rows for a superannuation rollover request from the request
 * payload in a DataState. In order, the rows are: the from account, the destination rows from
 * RolloverItemHelper, payment type, amount, when, adviser details, a divider, the declarations and
 * a terms link. Each create/add helper builds its item and appends it to the given list only when
 * that list is non-null, and the create helpers also return the item. Resources provides labels
 * and format strings, while the Context resolves theme colours for the terms link text. A missing
 * payload with an error message yields only an error row.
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
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverRequestPayload

import app.mfa.MfaApprovalView
import app.payment2.orEmpty
import app.payment2.toSpanned
import app.res2.ColorRes
import app.res2.R
import app.text.DurationFormatter

internal class SuperRolloverDetailsBuilder(
    private val resources: Resources,
    private val context: Context
) : PaymentTimelineItems<MfaAoSuperRolloverDto> {

    /**
     * The adviser row shows the name, with empty text when absent, and the phone number, which may
     * be null.
     */
    private fun createAdviserDetailsItem(
        p: MfaAoSuperRolloverRequestPayload,
        res: Resources,
        out: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem {
        // Label for adviser details
        val title = res.getString(R.string.mfa_advisor_details)
        val name = p.adviserDetails?.adviserName.orEmpty()
        val phone = p.adviserDetails?.adviserPhone
        // The item is returned whether or not a list was given; it is appended only when out is
        // non-null.
        return KeyDoubleValueItem(title, name, phone).also { out?.add(it) }
    }

    private fun createAmountItem(
        p: MfaAoSuperRolloverRequestPayload,
        res: Resources,
        out: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        val title = res.getString(R.string.mfa_amount)
        val amount = CurrencyFormatter.formatWithCurrency(p.amount)
        return MfaKeyValueItem(title, amount).also { out?.add(it) }
    }

    private fun addDeclarationBullets(
        declarations: List<Declaration>,
        res: Resources,
        out: MutableList<BaseItem<*, *>>?
    ) {
        // Header
        val declarationsTitle = res.getString(R.string.mfa_declarations)
        // The header row has an empty value and is followed by one bullet row per message.
        KeyDoubleValueItem(declarationsTitle, "").also { out?.add(it) }
        val bullets = declarations
            .mapNotNull { it.message }
        bullets.forEach { msg ->
            BulletTextRowItem(msg).also { out?.add(it) }
        }
    }

    private fun addDeclarationSummary(
        declarations: List<Declaration>,
        res: Resources,
        out: MutableList<BaseItem<*, *>>?
    ) {
        // Only the first non-null message is shown, or an empty string when there is none.
        val firstMessage = declarations.mapNotNull { it.message }.firstOrNull() ?: ""
        val declarationsTitle = res.getString(R.string.mfa_declarations)
        KeyDoubleValueItem(declarationsTitle, firstMessage).also { out?.add(it) }
    }

    private fun createFromAccountItem(
        p: MfaAoSuperRolloverRequestPayload,
        res: Resources,
        out: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        val title = res.getString(R.string.mfa_from)
        val data = KeyTripleValueItem.Data(
            title = title,
            value1 = p.fromAccount?.name.orEmpty(),
            isValue1SingleLine = true,
            value2 = p.fromAccount?.number,
            value2ContentDescription = DurationFormatter.formatBsbAccount(p.fromAccount?.number ?: ""),
            isValue2SingleLine = true,
            value3 = p.fromAccount?.productName,
            isValue3SingleLine = true
        )
        return KeyTripleValueItem(data).also { out?.add(it) }
    }

    private fun createPaymentTypeItem(
        p: MfaAoSuperRolloverRequestPayload,
        res: Resources,
        out: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        val title = res.getString(R.string.mfa_payment_type)
        return MfaKeyValueItem(title, p.paymentType).also { out?.add(it) }
    }

    override fun buildItems(data: DataState<MfaAoSuperRolloverDto>, listener: MfaApprovalView?): List<BaseItem<*, *>> {
        val out = mutableListOf<BaseItem<*, *>>()
        val p = data.details?.request
        // If the payload is missing and there is no error message either, the result is an empty
        // list.
        if (p == null && data.errorMessage != null) {
            addErrorMessage(data.errorMessage!!, out)
        } else if (p != null) {
            // From account
            createFromAccountItem(p, resources, out)
            // Destination account
            p.toAccount?.let { RolloverItemHelper.addRolloverItems(it, resources, out) }

            // Payment type
            createPaymentTypeItem(p, resources, out)

            // Amount
            createAmountItem(p, resources, out)
            // When
            createWhenItem(p, resources, out)

            // Adviser details
            createAdviserDetailsItem(p, resources, out)

            // Divider after core fields
            RolloverItemHelper.addDivider(out, tag = "AoSuperRolloverDivider1")

            // Declarations
            val declarations = p.declarations
            // Only declarations with a message are counted. For example, three declarations with
            // one null message give 2, which selects the bullet layout. A null declaration list
            // gives null, so no declaration rows and no second divider are added.
            val declarationCount = declarations?.mapNotNull { it.message }?.size
            if (declarationCount != null) {
                // More than one message gives the bullet layout and exactly one gives the
                // single-row summary. Both add the second divider, while zero messages add
                // nothing.
                when {
                    declarationCount > 1 -> {
                        p.declarations?.let { addDeclarationBullets(it, resources, out) }
                        RolloverItemHelper.addDivider(out, tag = "AoSuperRolloverDivider2")
                    }

                    declarationCount == 1 -> {
                        p.declarations?.let { addDeclarationSummary(it, resources, out) }
                        RolloverItemHelper.addDivider(out, tag = "AoSuperRolloverDivider2")
                    }

                    else -> {}
                }
            }

            // TC URL link
            addTcUrlLink(p, resources, out, listener)
        }
        // Returns a read-only copy of the accumulated rows.
        return out.toList()
    }

    private fun addTcUrlLink(
        p: MfaAoSuperRolloverRequestPayload,
        resources: Resources,
        out: MutableList<BaseItem<*, *>>?,
        listener: MfaApprovalView?
    ) {
        val url = p.meta?.tcUrl
        // The link row is added only when the terms URL is non-null and non-empty.
        if (!url.isNullOrEmpty()) {
            // Theme colours are converted to hex strings and passed as format arguments to the
            // string resource, and the formatted result is turned into spanned text.
            val textColor = ContextCompat.getColor(context, ColorRes.textPrimary)
            val linkColor = ContextCompat.getColor(context, ColorRes.link)
            val textHex = ViewUtils.colorToHex(textColor)
            val linkHex = ViewUtils.colorToHex(linkColor)
            val text = resources.getString(
                R.string.mfa_ao_super_rollover_tc_url_text,
                textHex,
                linkHex
            ).toSpanned()

            // The row has an empty title. Clicking it passes the URL to the listener's
            // showErrorMessage, and the click does nothing when the listener is null.
            KeyDoubleValueItem(
                title = "",
                line1 = text,
                onClick = {
                    listener?.showErrorMessage(url)
                }
            ).also { out?.add(it) }
        }
    }

    private fun createWhenItem(
        p: MfaAoSuperRolloverRequestPayload,
        res: Resources,
        out: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        val title = res.getString(R.string.mfa_when)
        // The row's value is the payload's when-text, which may be null.
        return MfaKeyValueItem(title, p.meta?.whenText).also { out?.add(it) }
    }
}
