/*
 * An immutable list item describing a titled row with two lines of text, per-line icons and tints,
 * up to two pills, and an optional click action. It creates a KeyDoubleValueViewHolder and hands
 * it this item, the adapter listener and onClick to render.
 */
package au.com.valrevan.chainreaction.keyvalue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import app.res.AttrIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

data class KeyDoubleValueItem(
    val title: String,
    val line1: CharSequence,
    val line2: String? = null,
    val line2ContentDescription: String? = line2,
    @DrawableRes val line1IconResId: Int? = null,
    @DrawableRes val line2IconResId: Int? = null,
    @ColorRes val line1IconTintResId: Int? = null,
    @ColorRes val line2IconTintResId: Int? = null,
    @IntegerRes val line2Style: Int = AttrIds.defaultLine2Style,
    val pillText: String = "",
    @AttrRes val pillColor: Int? = null,
    val pillText2: String = "",
    val onClick: (() -> Unit)? = null
) : BaseItem<Int, KeyDoubleValueViewHolder>(0) {

    override fun getId(): Long {
        // The id comes from the data-class hashCode, which covers every property, including the
        // onClick lambda. Items with equal fields share an id, and changing any field yields a new
        // one.
        return (this::class.java.simpleName + hashCode()).hashCode().toLong()
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): KeyDoubleValueViewHolder {
        return KeyDoubleValueViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(
        holder: KeyDoubleValueViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {
        holder.setContent(this, itemAdapterListener, onClick)
    }
}
