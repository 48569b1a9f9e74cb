/*
 * Binds one alert card row. setContent pushes the header, two icons, body text, margins, up to two
 * tappable info links, a left icon and a colour scheme from the item data into the MacAlertCard
 * widget. Body text comes from item.content unless the text parts build a styled string, which
 * then replaces it. Taps on the info links go to the adapter listener's current target when that
 * target implements ItemClickCallbacks, wrapped in ClickTracer enter and exit calls. The card view
 * is looked up on first use and reused on each later bind.
 */
package au.com.valrevan.view.holder

import analytics.NavigationController
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.view.item.MacAlertCardItem
import au.com.valrevan.widget.MacAlertCard
import app.callbacks.BaseViewHolder
import app.view.hide
import app.view.setMargins2
import app.view.show
import model.MacAlertCardType
import res.R
import tracing.ClickTracer

class MacAlertCardViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<MacAlertCardItem>(inflater, R.layout.mac_widget_card_alert_uiv4, parent) {

    private val alertCard: MacAlertCard by lazy { itemView.findViewById<MacAlertCard>(R.id.alert_card) }

    /**
     * Every SpanData built below has a non-null start and end; a null style means that part is
     * added as plain text with no span.
     */
    private data class SpanData(val text: String, val style: Int?, val start: Int?, val end: Int?)

    /**
     * Joins the parts into one string, with a space after each part, and styles only each part's
     * own characters. For parts "Pay" (style A) and "now" (no style) the result is "Pay now " with
     * style A over 0 to 3, and "now" at 4 to 7 left plain. A null or empty list gives null.
     */
    private fun getFormattedStringFromTextParts(textParts: java.util.ArrayList<MacAlertCardItem.TextPart>?): SpannableString? {
        // Capture all text style and set to span
        val spanCapture = java.util.ArrayList<SpanData>()
        var startIndex = 0
        textParts?.forEach {
            // The span end uses the length without the space, so the separator is never styled;
            // the next start index skips past it.
            val text = it.text + " "
            spanCapture.add(SpanData(text, it.style, startIndex, startIndex + it.text.length))
            startIndex += text.length
        }

        /**
         * A null result tells setContent to keep the plain content text.
         */
        if (spanCapture.isEmpty()) return null

        val text = spanCapture.joinToString("") { it.text }
        val spannableString = SpannableString(text)

        spanCapture.forEach { spanData ->
            val start = spanData.start
            val end = spanData.end
            val span = spanData.style
            if (start != null && end != null && span != null) spannableString.setSpan(TextAppearanceSpan(itemView.context, span), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    fun setContent(item: MacAlertCardItem.ItemData, textParts: java.util.ArrayList<MacAlertCardItem.TextPart>?, itemAdapterListener: ItemAdapterListener) {

        //Sets alert header with null checks
        val heading = item.header
        // The header is hidden when it is null, empty or whitespace only, but a blank non-null
        // header is still set on the hidden view below.
        alertCard.setAlertHeaderVisibility(!(heading == null || heading.isBlank()))

        // Apply AutomationId
        item.bcCustomAttributesForAdditionalInfoIcon2?.let { automationId ->
            NavigationController.attachAttributes(automationId, alertCard.additionalInfoLayout2)
        }

        if (heading != null)
            alertCard.setAlertHeader(heading)

        //Sets alert icon with tint null checks
        alertCard.setAlertIconVisibility(item.icon != null)
        item.icon?.let {
            // The two calls differ only in whether a tint is passed; the else branch relies on the
            // default tint of setAlertIconWithTint.
            if (item.iconTint != null) alertCard.setAlertIconWithTint(it, item.iconTint, item.iconGravity) else alertCard.setAlertIconWithTint(it, gravity = item.iconGravity)
        }

        //Sets alert content icon with tint null checks
        alertCard.setAlertContentIconVisibility(item.contentIcon != null)
        item.contentIcon?.let {
            // The content icon reuses the header icon's iconTint and iconGravity.
            if (item.iconTint != null) alertCard.setAlertContentIconWithTint(it, item.iconTint, item.iconGravity) else alertCard.setAlertContentIconWithTint(it, gravity = item.iconGravity)
        }

        //Sets alert content with null checks
        val content = item.content
        alertCard.setAlertContentVisibility(!(content == null || content.isBlank()))
        if (content != null)
            alertCard.setAlertContent(content)

        // This runs after the plain content is set, so a styled string replaces it and makes the
        // content visible even when item.content is blank.
        getFormattedStringFromTextParts(textParts)?.let {
            alertCard.setAlertContentVisibility(true)
            alertCard.setAlertContent(it)
        }

        // Additional margin
        val topMargin = item.marginTopRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0
        val leftMargin = item.marginStartRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0
        val rightMargin = item.marginEndRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0
        val bottomMargin = item.marginBottomRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0

        // Margins are applied only when a start margin is given. For example, marginTopRes set
        // with marginStartRes null applies no margins at all.
        if (item.marginStartRes != null) {
            alertCard.setMargins2(leftMargin, topMargin, rightMargin, bottomMargin)
        }

        //Sets additional info text with null checks
        item.additionalInfoText?.takeIf { (it.text?.length ?: 0) > 0 && item.additionalInfoIcon != null }?.let {
            alertCard.showAdditionalInfo(it.text, item.additionalInfoIcon!!)
            alertCard.additionalInfoTextView.setOnClickListener {
                ClickTracer.onClickEnter(it)
                // The finally block makes ClickTracer.onClickExit run even if the callback throws.
                try {
                    (itemAdapterListener.get() as? ItemClickCallbacks)?.onPrimaryClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            alertCard.additionalInfoIcon.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    (itemAdapterListener.get() as? ItemClickCallbacks)?.onPrimaryClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        // The same text and icon test is used for the secondary info; a null or empty text, or a
        // missing icon, hides the whole layout through the elvis branch.
        item.additionalInfoText2.takeIf { (it?.text?.length ?: 0) > 0 && item.additionalInfoIcon2 != null }?.let {
            alertCard.showAdditionalInfoSecondary(it.text, item.additionalInfoIcon2!!)
            alertCard.additionalInfoTextView2.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    (itemAdapterListener.get() as? ItemClickCallbacks)?.onSecondaryClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            alertCard.additionalInfoTextIcon2.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    (itemAdapterListener.get() as? ItemClickCallbacks)?.onSecondaryClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            alertCard.additionalInfoLayout2.show()
        } ?: alertCard.additionalInfoLayout2.hide()

        //Sets alertCardIcon with null checks
        item.alertIconOnTheLeft?.let {
            alertCard.setAlertCardIcon(it)
            alertCard.setAlertCardIconVisibility(true)
        }

        // Only WARNING uses the highlight colours; any other type gets the default colours.
        when (item.macAlertCardType) {
            MacAlertCardType.WARNING -> alertCard.applyHighlightColors()
            else -> alertCard.applyDefaultColors()
        }
    }

    /**
     * The object returned by the adapter listener must implement this for info link taps to do
     * anything.
     */
    interface ItemClickCallbacks {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }
}
