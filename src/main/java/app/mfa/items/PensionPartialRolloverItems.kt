/*
 * Turns a pension partial rollover request into the ordered list of rows shown for approval.
 * buildItems picks one of three states. It shows a loading item while details are being fetched
 * and no request payload exists. It shows an error message when the payload is absent and an error
 * message is set. Otherwise it lists the request rows. Each row helper adds its item to the list
 * it is given (when that list is non-null) and also returns it, so rows appear in call order. How
 * declarations are shown depends on how many of them carry a message.
 */
package app.mfa.items

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.mfa.MfaApprovalView
import app.payment2.orEmpty
import app.payment2.toSpanned
import app.res2.ColorRes
import app.res2.R.string as StringRes
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.BulletTextRowItem
import au.com.valrevan.utils.CurrencyFormatter
import au.com.valrevan.utils.ViewUtils
import com.valrevan.service.api.mfa.model.adviseronline.Declaration
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverRequestPayload
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPillStatus

class PensionPartialRolloverItems(
    private val resources: Resources,
    private val context: Context,
) : PaymentTimelineItems<MfaAoPensionPartialRolloverDto> {

    /**
     * Adds the 'from' account item, with a pill description for death pensions.
     */
    private fun fromAccountItem(
        payload: MfaAoPensionPartialRolloverRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
    ): KeyDoubleValueItem {
        // The pill text is filled only for a DEATH_PENSION pill and is an empty string for any
        // other or missing pill.
        val keyValuePairItem = KeyDoubleValueItem(
            resources.getString(StringRes.mfa_from),
            payload.fromAccount?.name.orEmpty(),
            "${payload.fromAccount?.number}\n${payload.fromAccount?.productName}",
            pillText = when (payload.fromAccount?.meta?.pill) {
                MfaAoPillStatus.DEATH_PENSION -> resources.getString(StringRes.mfa_death_pension)
                else -> ""
            },
        )
        // With a null list the item is only returned, not shown.
        items?.add(keyValuePairItem)
        return keyValuePairItem
    }

    private fun adviserDetailsItem(
        payload: MfaAoPensionPartialRolloverRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
    ): KeyDoubleValueItem {
        // The adviser phone may be null and is passed as-is for the second line.
        val keyValuePairItem = KeyDoubleValueItem(
            resources.getString(StringRes.mfa_advisor_details),
            payload.adviserDetails?.adviserName.orEmpty(),
            payload.adviserDetails?.adviserPhone,
        )
        items?.add(keyValuePairItem)

        return keyValuePairItem
    }

    private fun paymentTypeItem(
        payload: MfaAoPensionPartialRolloverRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
    ): MfaKeyValueItem {
        val keyValuePairItem = MfaKeyValueItem(
            resources.getString(StringRes.mfa_payment_type),
            payload.paymentType,
        )
        items?.add(keyValuePairItem)
        return keyValuePairItem
    }

    private fun amountItem(
        payload: MfaAoPensionPartialRolloverRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
    ): MfaKeyValueItem {
        // The raw amount is shown as a currency-formatted string, not as a plain number.
        val keyValuePairItem = MfaKeyValueItem(
            resources.getString(StringRes.mfa_amount),
            CurrencyFormatter.formatWithCurrency(payload.amount),
        )
        items?.add(keyValuePairItem)
        return keyValuePairItem
    }

    private fun whenItem(
        payload: MfaAoPensionPartialRolloverRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
    ): MfaKeyValueItem {
        // The when text comes from the request meta and may be null when meta or whenText is
        // missing.
        val keyValuePairItem = MfaKeyValueItem(
            resources.getString(StringRes.mfa_when),
            payload.meta?.whenText,
        )
        items?.add(keyValuePairItem)
        return keyValuePairItem
    }

    /**
     * Adds a KeyDoubleValueItem showing the single declaration message (used when only one message exists).
     */
    private fun declarationSummary(
        declarations: List<Declaration>,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
    ) {
        // Extract the non-null messages.
        val messageList = declarations.mapNotNull { it.message }

        // Take the first message, or an empty string if there is none.
        val singleMessage: String = messageList.firstOrNull() ?: ""

        // buildItems calls this only when exactly one message is non-null, so from there the
        // empty-string fallback is never reached.
        val declarationSummaryItem = KeyDoubleValueItem(
            resources.getString(StringRes.mfa_declarations),
            singleMessage,
        )
        items?.add(declarationSummaryItem)
    }

    /**
     * Adds a declarations header followed by a BulletTextRowItem per declaration message
     * (used when multiple messages exist).
     */
    private fun declarationBullets(
        declarations: List<Declaration>,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
    ) {
        // The header carries an empty first line so that the bullet rows added next sit under the
        // declarations title.
        val declarationBulletItem = KeyDoubleValueItem(
            resources.getString(StringRes.mfa_declarations),
            line1 = "",
        )
        items?.add(declarationBulletItem)

        // Only declarations with a non-null message get a bullet.
        declarations.mapNotNull { it.message }.forEach { message ->
            items?.add(
                BulletTextRowItem(
                    txt = message,
                ),
            )
        }
    }

    private fun tcUrlItem(
        payload: MfaAoPensionPartialRolloverRequestPayload,
        resources: Resources,
        items: MutableList<BaseItem<*, *>>?,
        view: MfaApprovalView?,
    ) {
        val tcUrl = payload.meta?.tcUrl

        // With no terms URL, nothing at all is added, not even an empty row.
        if (tcUrl.isNullOrEmpty()) return

        // The terms string resource is formatted with the body and link colours as hex values and
        // then converted to spanned text. A tap passes the URL to the view and does nothing when
        // the view is null.
        val paymentToText = KeyDoubleValueItem(
            title = "",
            line1 = resources.getString(
                StringRes.mfa_terms_and_conditions,
                ViewUtils.colorToHex(ContextCompat.getColor(context, ColorRes.body_text)),
                ViewUtils.colorToHex(ContextCompat.getColor(context, ColorRes.link_text)),
            ).toSpanned(),
            onClick = { view?.showErrorMessage(tcUrl) },
        )

        items?.add(paymentToText)
    }

    override fun buildItems(
        data: DataState<MfaAoPensionPartialRolloverDto>,
        view: MfaApprovalView?,
    ): List<BaseItem<*, *>> = buildList {
        // The payload is null both when details are missing and when details have no request.
        val payload = data.details?.request

        // The fetching check runs before the error check, so while fetching, an error message is
        // not shown. If the payload is null, not fetching and there is no error, the else branch
        // runs but its let does nothing, and the list stays empty.
        if (payload == null && data.fetchingDetails) {
            buildLoadingItem(this)
        } else if (payload == null && (data.errorMessage != null)) {
            addErrorMessage(data.errorMessage, this)
        } else {
            payload?.let { paymentPayload ->
                fromAccountItem(payload, resources, this)
                paymentPayload.toAccount?.let { item ->
                    RolloverItemHelper.addRolloverItems(item, resources, this)
                }
                paymentTypeItem(payload, resources, this)
                amountItem(payload, resources, this)
                whenItem(payload, resources, this)
                adviserDetailsItem(payload, resources, this)
                // Each divider gets its own id string, so the two dividers in this list stay
                // distinct.
                RolloverItemHelper.addDivider(this, "AoPensionPartialRolloverDivider1")

                // For example, messages [a, null, b] count as 2, giving a header plus two bullets.
                // Messages [null, c] count as 1, giving a summary showing "c". All-null or empty
                // declarations add nothing and no second divider.
                payload.declarations?.let { declarations ->
                    // Determine the number of non-null declaration messages to decide on the format.
                    val declarationsCount = declarations.mapNotNull { it.message }.size
                    if (declarationsCount > 1) {
                        payload.declarations?.let { declarationList ->
                            declarationBullets(declarationList, resources, this)
                        }
                        RolloverItemHelper.addDivider(this, "AoPensionPartialRolloverDivider2")
                    } else if (declarationsCount == 1) {
                        payload.declarations?.let { declarationList ->
                            declarationSummary(declarationList, resources, this)
                        }
                        RolloverItemHelper.addDivider(this, "AoPensionPartialRolloverDivider2")
                    }
                }

                // The terms row is added last whether or not declarations were present.
                tcUrlItem(payload, resources, this, view)
            }
        }
    }
}
