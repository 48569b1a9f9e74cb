/*
 * Packs a name and a details string into one serializable value and shows it as a list row. On
 * bind, the whole item and the adapter listener go to the view holder, which reads the value from
 * the item.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.CmaJointSuccessViewHolder

import java.io.Serializable

class CmaJointSuccessItem(name: String, details: String) :
        BaseItem<CmaJointSuccessItem.ItemData, CmaJointSuccessViewHolder>(ItemData(name, details)) {

    /**
     * ItemData is a data class, so its hash, and with it the id, comes from name and details
     * together; equal pairs give equal ids.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: CmaJointSuccessViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): CmaJointSuccessViewHolder {
        return CmaJointSuccessViewHolder(layoutInflater, parent)
    }

    data class ItemData(val name: String,
                        val details: String) : Serializable
}
