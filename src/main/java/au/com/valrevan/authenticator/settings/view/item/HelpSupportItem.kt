/*
 * Wraps one ItemData as a list entry. The adapter gets a HelpSupportViewHolder from
 * onCreateViewHolder and then fills it through onBindViewHolder, which hands this item to
 * setContent.
 */
package au.com.valrevan.authenticator.settings.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.settings.view.holder.HelpSupportViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

/**
 * Item that represents an entry of the help and support section
 */
class HelpSupportItem(data: HelpSupportItem.ItemData) :
    BaseItem<HelpSupportItem.ItemData, HelpSupportViewHolder>(data) {

    /**
     * ItemData is a data class, so the id comes from all six fields. Two entries with identical
     * data share an id, and changing any field, even isPending, gives a new one.
     */
    override fun getId(): Long = item.hashCode().toLong()

    override fun onBindViewHolder(
        holder: HelpSupportViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): HelpSupportViewHolder {
        return HelpSupportViewHolder(layoutInflater, parent)
    }

    /**
     * Data class for HelpSupportItem
     */
    data class ItemData(
        val id: Int,
        val iconId: Int,
        val titleId: Int,
        val showDivider: Boolean,
        val showIcon: Boolean,
        val isPending: Boolean
    ) : Serializable
}
