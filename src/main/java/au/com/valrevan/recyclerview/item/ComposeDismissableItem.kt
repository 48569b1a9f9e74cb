/*
 * Abstract base for items that hold a Serializable value and show it in a
 * ComposeItemDismissableViewHolder; this class fixes only the holder type and leaves the rest to
 * subclasses.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.viewholder.ComposeItemDismissableViewHolder

import java.io.Serializable

/**
 * use:
 * ------
 * 1. Declare class extending [ComposeDismissableItem] with need content
 */
abstract class ComposeDismissableItem<T : Serializable>(item: T) : BaseItem<T, ComposeItemDismissableViewHolder>(item) {
    /**
     * The holder is built from the parent alone, so the inflater goes unused.
     */
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ComposeItemDismissableViewHolder =
        ComposeItemDismissableViewHolder(parent)
}
