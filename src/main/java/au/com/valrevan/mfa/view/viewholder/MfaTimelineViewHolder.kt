/*
 * Binds one entry of a vertical timeline. The first setContent passes the item's key-value data to
 * the second, shows or hides the connector lines above and below by position, and shows the
 * suspicious button only for suspicious items. The second setContent applies optional text
 * appearances from a style and decides which of title, value, pill and hint appear. It then
 * renders the value as HTML and links long number runs. Each view is looked up once per holder and
 * reused on every bind.
 */
package au.com.valrevan.mfa.view.viewholder

import android.content.Context
import android.text.Html
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.getResourceIdOrThrow
import app.callbacks.BaseViewHolder
import app.mfa.BaseDashboardListener
import app.res2.LayoutRes
import app.res.StyleableRes
import app.res.ViewIds
import app.widget.setSingleLineEllipsize
import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.utils.setTextOrHide
import au.com.valrevan.utils.setVisible
import java.util.regex.Pattern

class MfaTimelineViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : BaseViewHolder<MfaTimelineItem>(inflater, LayoutRes.layoutMfaTimeline, parent) {

    /**
     * Each view is found on first access and cached, so later binds reuse the same reference.
     */
    private val txtTitle: TextView by lazy { itemView.findViewById(ViewIds.txtTitle) as TextView }
    private val txtPill: TextView by lazy { itemView.findViewById(ViewIds.txtPill) as TextView }
    private val txtValue: TextView by lazy { itemView.findViewById(ViewIds.txtValue) as TextView }
    private val txtHint: TextView by lazy { itemView.findViewById(ViewIds.txtHint) as TextView }
    private val topLine: View by lazy { itemView.findViewById(ViewIds.topLine) }
    private val bottomLine: View by lazy { itemView.findViewById(ViewIds.bottomLine) }
    private val suspiciousButton: View by lazy { itemView.findViewById(ViewIds.suspiciousButton) }

    fun setContent(item: MfaTimelineItem.ItemData, itemAdapterListener: ItemAdapterListener) {
        val keyValueData = item.kv1
        setContent(keyValueData, txtTitle.context)

        // Hides the line above the first item and the line below the last, so the timeline has no
        // connector past either end.
        if (item.isFirst) {
            topLine.visibility = View.GONE
        } else {
            topLine.visibility = View.VISIBLE
        }

        if (item.isLast) {
            bottomLine.visibility = View.GONE
        } else {
            bottomLine.visibility = View.VISIBLE
        }

        suspiciousButton.visibility = if (item.isSuspicious) View.VISIBLE else View.GONE

        // The listener is replaced on every bind, and the target is fetched at tap time. Only a
        // suspicious item whose target is a BaseDashboardListener triggers onRefresh; any other
        // tap does nothing.
        itemView.setOnClickListener {
            val target = itemAdapterListener.get()
            if (target is BaseDashboardListener && item.isSuspicious) {
                target.onRefresh()
            }
        }
    }

    fun setContent(keyValueData: KeyValueData, context: Context) {
        val keyValueViewStyle = keyValueData.keyValueViewStyle
        // Appearances are only ever set here, never reset, so a null style or a missing attribute
        // leaves the appearance from the layout or from an earlier bind.
        if (keyValueViewStyle != null) {
            val array = context.obtainStyledAttributes(keyValueViewStyle.toInt(), StyleableRes.impactRowKeyValueView)
            if (array.hasValue(StyleableRes.titleTextAppearance)) {
                txtTitle.setTextAppearance(context, array.getResourceIdOrThrow(StyleableRes.titleTextAppearance))
            }
            if (array.hasValue(StyleableRes.valueTextAppearance)) {
                txtValue.setTextAppearance(context, array.getResourceIdOrThrow(StyleableRes.valueTextAppearance))
            }
            // The TypedArray is recycled only after both attributes have been read from it.
            array.recycle()
        }

        val value = keyValueData.value
        val hint = keyValueData.hint

        txtTitle.text = keyValueData.title
        // Since && binds tighter than ||, this reduces to: the title is non-blank, and either the
        // value is non-blank or the hint differs from the title. Example: title and hint both
        // "Phone" with a null value hides the title; the same with value "0412" shows it.
        val visible = keyValueData.title.isNotBlank()
                && (keyValueData.hint != keyValueData.title && value.isNullOrBlank() || !value.isNullOrBlank())
        txtTitle.setVisible(visible)

        txtValue.setVisible(!value.isNullOrBlank())
        txtValue.setSingleLineEllipsize(keyValueData.isValueSingleLine)
        txtPill.setTextOrHide(keyValueData.pillText)
        // The value is parsed as HTML, so tags in it become styled spans rather than literal text.
        txtValue.text = Html.fromHtml(value.toString())
        // The Linkify call below must follow the text assignment, because it adds spans to the
        // text already in the view. A plus sign counts toward the ten characters: "+61 2 9999
        // 9999" keeps 12 and is linked, while "12 345" keeps 5 and is not.
        txtValue.contentDescription = keyValueData.valueContentDescription
        // Only link number runs with at least 10 characters once whitespace is removed
        Linkify.addLinks(txtValue, Pattern.compile("[\\d\\s\\+]+"), null, Linkify.MatchFilter { charSequence, start, end ->
            charSequence.subSequence(start, end).replace("\\s".toRegex(), "").length >= 10
        }, null)
        // The hint text is still assigned when the view is hidden.
        txtHint.setVisible(!hint.isNullOrBlank())
        txtHint.text = hint
    }
}
