/*
 * Binds a SettingsItem's icon, title, optional divider and dot into the item_settings row, and
 * reports taps as a position change that carries the item's id. Views are found lazily and cached
 * across rebinds of the recycled holder.
 */
package au.com.valrevan.authenticator.dashboard.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import au.com.valrevan.authenticator.dashboard.view.item.SettingsItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import app.callbacks.BaseViewHolder
import app.dashboard.ui.PositionListener
import app.authenticator.ResourceIdsV
import app.authenticator.ResourceIdsW

class SettingsViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<SettingsItem>(inflater, ResourceIdsW.item_settings, parent) {

    private val icon by lazy { itemView.findViewById<ImageView>(ResourceIdsV.icon) }
    private val title by lazy { itemView.findViewById<TextView>(ResourceIdsV.txt_title) }
    private val divider by lazy { itemView.findViewById<View>(ResourceIdsV.divider) }
    private val imgDot by lazy { itemView.findViewById<View>(ResourceIdsV.img_dot) }

    internal fun setContent(
        item: SettingsItem,
        itemAdapterListener: ItemAdapterListener
    ) {
        val content = item.item
        icon.setImageResource(content.iconId)
        title.setText(content.titleId)
        // Uses the same title string as the visible text, so screen readers announce what is
        // shown.
        title.contentDescription = itemView.context.getString(content.titleId)
        // GONE rather than INVISIBLE, so a hidden divider or dot frees its space in the row.
        divider.visibility = if (content.showDivider) View.VISIBLE else View.GONE
        imgDot.visibility = if (content.showDot) View.VISIBLE else View.GONE
        // The click reports the item's own id field, not the holder's adapter position.
        itemView.setOnClickListener {
            // This is looked up on every tap. If the listener is not a PositionListener, the tap
            // does nothing.
            val listener = itemAdapterListener.get() as? PositionListener
            listener?.onPositionChanged(content.id)
        }
    }
}
