/*
 * Binds a BaseBottomSheetItem onto the inflated bottom-sheet row layout and routes taps on the row
 * back through the adapter listener. Child views are looked up lazily, once per holder, and reused
 * on every bind. setContent sets the foreground, title, subtitle, arrow, icon, background,
 * gravity, text colour and dividers from the item. It then installs a click listener that reports
 * the item's sheetId when the listener's get() result is an IndexListener.
 */
package au.com.valrevan.widget.bottomsheet

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.utils.setVisibleOrGone
import au.com.valrevan.widget.ColorFilterImageView
import bottomsheet.IndexListener
import app.platform.SdkVersion
import app.res.LayoutIds
import app.res.ViewIds
import app.callbacks.BaseViewHolder

class BaseBottomSheetViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<BaseBottomSheetItem>(inflater, LayoutIds.bottomSheetItem, parent) {

    /**
     * Each lookup runs on first access and is cached for the holder's lifetime, so a recycled row
     * pays for findViewById only once.
     */
    private val rootView by lazy { itemView.findViewById<ViewGroup>(ViewIds.root) }
    private val viewParent by lazy { itemView.findViewById<LinearLayout>(ViewIds.viewParent) }
    private val icon by lazy { itemView.findViewById<ImageView>(ViewIds.icon) }
    /**
     * Tinted counterpart of icon; for an item that has an icon, only one of the two is shown.
     */
    private val iconWithColoFilter by lazy { itemView.findViewById<ColorFilterImageView>(ViewIds.iconWithColorFilter) }
    private val iconLayout by lazy { itemView.findViewById<View>(ViewIds.iconLayout) }
    private val txtTitle by lazy { itemView.findViewById<TextView>(ViewIds.txtTitle) }
    private val txtSubTitle by lazy { itemView.findViewById<TextView>(ViewIds.txtSubTitle) }
    private val viewshortDivider by lazy { itemView.findViewById<View>(ViewIds.shortDivider) }
    private val viewLongDivider by lazy { itemView.findViewById<View>(ViewIds.longDivider) }
    private val arrowRight by lazy { itemView.findViewById<ColorFilterImageView>(ViewIds.arrowRight) }

    fun setContent(item: BaseBottomSheetItem, itemAdapterListener: ItemAdapterListener) {
        val context = itemView.context

        // View.foreground is only available from API 23, hence the version check. The foreground
        // is cleared when the item opts out of the selectable foreground.
        if (SdkVersion.isMarshmallowOrLater() && !item.selectableForeground) {
            rootView.foreground = null
        }

        // add the title
        txtTitle.visibility = if (item.showTitle) VISIBLE else GONE
        txtTitle.setSingleLine(item.isSingleLinedTitle)
        // A title resource id takes precedence over titleString.
        if (item.title != null) {
            txtTitle.text = context.getString(item.title)
        } else if (item.titleString != null) {
            txtTitle.text = item.titleString
        }
        // The subtitle follows the same precedence: resource id first, then subTitleString. With
        // neither set, the subtitle is hidden.
        item.subTitle?.let {
            txtSubTitle.visibility = VISIBLE
            txtSubTitle.text = context.getString(it)
        } ?: run {
            if (item.subTitleString != null) {
                txtSubTitle.visibility = VISIBLE
                txtSubTitle.text = item.subTitleString
            } else {
                txtSubTitle.visibility = GONE
            }
        }

        arrowRight.setVisibleOrGone(item.showArrowRight)

        // With the default iconColorFilter, an item with an icon shows iconWithColoFilter tinted
        // with that colour. Passing iconColorFilter = null shows the plain icon instead. Without
        // an icon, iconLayout is passed false and neither image is touched.
        val hasIcon = item.icon != null
        val hasIconColorFilter = item.iconColorFilter != null

        iconLayout.setVisibleOrGone(hasIcon)
        if (hasIcon) {
            icon.setVisibleOrGone(!hasIconColorFilter)
            iconWithColoFilter.setVisibleOrGone(hasIconColorFilter)
            if (hasIconColorFilter) {
                // Both !! uses are guarded by the hasIcon and hasIconColorFilter checks above.
                iconWithColoFilter.setImageResource(item.icon!!)
                iconWithColoFilter.setFilterColor(item.iconColorFilter!!)
            } else {
                icon.setImageResource(item.icon!!)
            }
        }

        // bgColor is read as a drawable resource id, while textColor below is read as a colour
        // resource id.
        item.bgColor?.let { viewParent.background = ContextCompat.getDrawable(context, it) }
        // Horizontal placement follows item.gravity, which defaults to START; vertical placement
        // is always centred.
        viewParent.setHorizontalGravity(item.gravity)
        viewParent.setVerticalGravity(Gravity.CENTER_VERTICAL)

        item.textColor?.let { txtTitle.setTextColor(ContextCompat.getColor(context, it)) }
        viewshortDivider.visibility = if (item.shortDivider) VISIBLE else GONE
        viewLongDivider.visibility = if (item.longDivider) VISIBLE else GONE

        // Each bind replaces the previous listener, so the closure captures the item currently
        // bound. get() is read at tap time, and a tap does nothing unless its result implements
        // IndexListener.
        itemView.setOnClickListener {
            val clickItem = itemAdapterListener.get()
            if (clickItem is IndexListener) {
                clickItem.onIndexSelected(item.sheetId)
            }
        }
    }
}
