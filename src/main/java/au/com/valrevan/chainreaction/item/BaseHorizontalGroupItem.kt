/*
 * Group item for a horizontal row of children: it creates a horizontal group holder and binds by
 * passing itself and the listener to it. Equality, hashing and id come from the base group.
 */
package au.com.valrevan.chainreaction.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.holder.BaseGroupViewHolder
import au.com.valrevan.chainreaction.holder.BaseHorizontalGroupViewHolder
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

class BaseHorizontalGroupItem constructor(items: ArrayList<BaseItem<*, *>>, tag: String) :
    BaseGroupItem(items, tag) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseHorizontalGroupViewHolder {
        return BaseHorizontalGroupViewHolder(layoutInflater, parent)
    }

    /**
     * The cast throws ClassCastException unless the holder is a BaseHorizontalGroupViewHolder.
     */
    override fun onBindViewHolder(holder: BaseGroupViewHolder, itemAdapterListener: ItemAdapterListener) {
        (holder as BaseHorizontalGroupViewHolder).setContent(this, itemAdapterListener)
    }
}
