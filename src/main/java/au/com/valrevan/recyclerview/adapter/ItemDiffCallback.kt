/*
 * Tells DiffUtil that two items are the same entry when their ids match, that their contents are
 * unchanged when they are equal, and which change payload to use by asking the old item.
 */
package au.com.valrevan.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil
import au.com.valrevan.chainreaction.item.BaseItem

class ItemDiffCallback : DiffUtil.ItemCallback<BaseItem<*, *>>() {

    override fun areItemsTheSame(oldItem: BaseItem<*, *>, newItem: BaseItem<*, *>): Boolean {
        return oldItem.getId() == newItem.getId()
    }

    override fun areContentsTheSame(oldItem: BaseItem<*, *>, newItem: BaseItem<*, *>): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: BaseItem<*, *>, newItem: BaseItem<*, *>): Any? {
        return oldItem.getChangePayload(newItem)
    }
}
