/*
 * Abstract base for items that hold a Serializable value shown in a
 * ComposeItemNotSwipableViewHolder; it fixes only the holder type and leaves the content to
 * subclasses.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.viewholder.ComposeItemNotSwipableViewHolder

import java.io.Serializable

/**
 * use:
 * ------
 * 1. Declare class extending [ComposeNotSwipeableItem] with a composable
 */
abstract class ComposeNotSwipeableItem<T : Serializable>(item: T) :
    BaseItem<T, ComposeItemNotSwipableViewHolder>(item) {

    /**
     * As with the other Compose items, only the parent reaches the holder.
     */
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ComposeItemNotSwipableViewHolder =
        ComposeItemNotSwipableViewHolder(parent)
}
