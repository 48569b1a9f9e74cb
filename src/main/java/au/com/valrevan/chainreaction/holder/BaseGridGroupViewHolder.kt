/*
 * Group row that lays its child items out in a grid under a title. It reuses the parent's child
 * RecyclerView, adapter and diffing, and only swaps the layout manager and adds spacing. Binding
 * runs the parent's diff first and then sets the header text.
 */
package au.com.valrevan.chainreaction.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.res.DimenIds
import app.res.LayoutIds
import app.res.ViewIds
import swipe.NonSwipeableHolder
import au.com.valrevan.chainreaction.item.BaseGridGroupItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import ui.decoration.SpacingItemDecoration

class BaseGridGroupViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    spanCount: Int
) : BaseGroupViewHolder(inflater, parent, LayoutIds.groupWithTitle), NonSwipeableHolder {

    /**
     * The parent init has already attached the adapter and a vertical manager; this replaces that
     * manager with a grid of spanCount columns. The parent never calls addUniformSpacing itself,
     * so without this call the grid would have no spacing.
     */
    init {
        mLinearLayoutManager = GridLayoutManager(itemView.context, spanCount)
        mRecyclerView.setLayoutManager(mLinearLayoutManager)
        addUniformSpacing()
    }

    override fun addUniformSpacing() {
        mRecyclerView.addItemDecoration(SpacingItemDecoration(itemView.context, DimenIds.groupItemSpacing))
    }

    /**
     * Overloads rather than overrides the parent's setContent, so callers must pass a
     * BaseGridGroupItem to get the title set.
     */
    fun setContent(baseGroupItem: BaseGridGroupItem, itemAdapterListener: ItemAdapterListener) {
        super.setContent(baseGroupItem, itemAdapterListener)
        val header = itemView.findViewById<View>(ViewIds.txtTitle) as TextView
        header.text = baseGroupItem.itemTag
    }
}
