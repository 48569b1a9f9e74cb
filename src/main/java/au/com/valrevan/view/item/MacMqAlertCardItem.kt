/*
 * Describes one alert card in a BaseItem-driven list: the constructor packs its arguments into an
 * ItemData value, which BaseItem holds as item. onCreateViewHolder builds a
 * MacMqAlertCardViewHolder, and onBindViewHolder hands that holder the data together with the
 * adapter listener. As a StickyListItem it groups cards under headers keyed by groupName and
 * renders the name into the header holder.
 */
package au.com.valrevan.view.item

import mqui.unapproved.compose.AlertType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.StickHeaderViewHolder
import au.com.valrevan.recyclerview.item.StickyListItem
import au.com.valrevan.view.holder.MacMqAlertCardViewHolder
import java.io.Serializable

class MacMqAlertCardItem(
    id: Int,
    heading: String? = null,
    groupName: String? = null,
    text: String,
    alertType: AlertType,
    button1Label: String? = null,
    button2Label: String? = null,
    marginTopRes: Int? = null,
    marginStartRes: Int? = null,
    marginEndRes: Int? = null,
    marginBottomRes: Int? = null,
) : BaseItem<MacMqAlertCardItem.ItemData, MacMqAlertCardViewHolder>(
        ItemData(
            id,
            heading,
            groupName,
            text,
            alertType,
            button1Label,
            button2Label,
            marginTopRes,
            marginStartRes,
            marginEndRes,
            marginBottomRes,
        ),
    ), StickyListItem {

    /**
     * Cards with equal group names share a header id, and every card without a group gets 0.
     */
    override fun getHeaderId(): Long = item.groupName?.hashCode()?.toLong() ?: 0

    override fun getId(): Long = item.id.toLong()

    /**
     * Holds the same value as item.groupName, taken directly from the constructor argument.
     */
    override val groupName: String? = groupName

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): MacMqAlertCardViewHolder {
        return MacMqAlertCardViewHolder(
            layoutInflater,
            parent
        )
    }

    override fun onBindViewHolder(
        holder: MacMqAlertCardViewHolder,
        itemAdapterListener: ItemAdapterListener,
    ) {
        holder.setContent(item, itemAdapterListener)
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // The adapter must pass a StickHeaderViewHolder here; any other holder type throws
        // ClassCastException.
        val headerHolder = viewHolder as StickHeaderViewHolder
        headerHolder.render(item.groupName)
    }

    /**
     * As a data class, two cards with equal fields compare equal. Being Serializable allows
     * standard Java serialization, which also needs AlertType to be serializable.
     */
    data class ItemData(
        val id: Int,
        val heading: String?,
        val groupName: String?,
        val text: String,
        val alertType: AlertType,
        val button1Label: String?,
        val button2Label: String?,
        val marginTopRes: Int?,
        val marginStartRes: Int?,
        val marginEndRes: Int?,
        val marginBottomRes: Int?,
    ) : Serializable
}
