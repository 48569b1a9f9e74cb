/*
 * Group item that lays its children out in a grid with a fixed column count: it builds a grid view
 * holder given that count and hands itself to that holder for binding. Equality and hashing extend
 * the base group's tag-and-children rules with the column count.
 */
package au.com.valrevan.chainreaction.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.holder.BaseGridGroupViewHolder
import au.com.valrevan.chainreaction.holder.BaseGroupViewHolder
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

class BaseGridGroupItem constructor(items: ArrayList<BaseItem<*, *>>, tag: String, private val mNumOfColumns: Int) :
    BaseGroupItem(items, tag) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseGridGroupViewHolder {
        return BaseGridGroupViewHolder(layoutInflater, parent, mNumOfColumns)
    }

    override fun onBindViewHolder(holder: BaseGroupViewHolder, itemAdapterListener: ItemAdapterListener) {
        (holder as BaseGridGroupViewHolder).setContent(this, itemAdapterListener)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseGridGroupItem) return false
        if (!super.equals(other)) return false

        // Two groups with the same children and tag but a different column count are not equal.
        if (mNumOfColumns != other.mNumOfColumns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + mNumOfColumns
        return result
    }

}
