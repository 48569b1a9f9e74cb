/*
 * Shows a supplier image for the product URL string kept as the item, and passes both the item and
 * the adapter listener to the view holder on bind.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.SupplierImageViewHolder

class SupplierImageItem(productUrl: String) : BaseItem<String, SupplierImageViewHolder>(productUrl) {
    /**
     * The row id is the URL's string hash as a Long, so the same URL always maps to the same id.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: SupplierImageViewHolder,
                                  itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater,
                                    parent: ViewGroup): SupplierImageViewHolder {
        return SupplierImageViewHolder(layoutInflater, parent)
    }
}
