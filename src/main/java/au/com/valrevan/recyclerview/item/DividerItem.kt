/*
 * Divider row for grouping items: the tag, start and end margins and layout resource are packed
 * into one ItemData, whose layoutId picks what the holder inflates and whose whole value goes to
 * the holder on bind.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.DividerViewHolder

import app.res.LayoutIds

import java.io.Serializable

/**
 * Basic Item that can be used add group items
 */
class DividerItem : BaseItem<DividerItem.ItemData, DividerViewHolder> {

    /**
     * This form always uses the default divider layout.
     */
    constructor(
        tag: String,
        marginStart: Int = 0,
        marginEnd: Int = 0
    ) : super(ItemData(tag, marginStart, marginEnd, LayoutIds.divider))

    constructor(
        tag: String,
        marginStart: Int = 0,
        marginEnd: Int = 0,
        @LayoutRes layoutId: Int = LayoutIds.divider
    ) : super(ItemData(tag, marginStart, marginEnd, layoutId))

    /**
     * Joins the class name with ItemData's generated toString, so dividers whose tag, margins or
     * layout differ, such as tag "a" and tag "b", give different strings to hash.
     */
    override fun getId() = (this::class.java.simpleName + item.toString()).hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): DividerViewHolder =
        DividerViewHolder(layoutInflater, item.layoutId, parent)

    override fun onBindViewHolder(holder: DividerViewHolder, itemAdapterListener: ItemAdapterListener) = holder.setContent(item)

    /**
     * As a data class, its equality and toString cover all four fields.
     */
    data class ItemData(
        val tag: String,
        val marginStart: Int,
        val marginEnd: Int,
        @LayoutRes val layoutId: Int
    ) : Serializable
}
