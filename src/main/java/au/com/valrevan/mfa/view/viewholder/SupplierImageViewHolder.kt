/*
 * Shows one supplier image, which Picasso loads from the item's string into the holder's image
 * view.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.callbacks.BaseViewHolder
import app.res2.ColorValues
import app.res2.IdRes
import app.res2.LayoutRes
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.item.SupplierImageItem
import com.squareup.picasso.Picasso

class SupplierImageViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : BaseViewHolder<SupplierImageItem>(inflater, LayoutRes.layoutSupplierImage, parent) {

    private val productImage: ImageView by lazy { itemView.findViewById(IdRes.productImage) as ImageView }

    internal fun setContent(productItem: SupplierImageItem, itemAdapterListener: ItemAdapterListener) {
        val item = productItem.item
        // A blank string loads ColorValues.placeholder in place of the item's path. Either request
        // then goes into the same view.
        val requestCreator = if (item.isBlank()) Picasso.get().load(ColorValues.placeholder)
        else Picasso.get().load(item)
        requestCreator.into(productImage)
    }
}
