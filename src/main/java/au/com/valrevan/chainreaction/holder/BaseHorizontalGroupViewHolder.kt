/*
 * Group row that scrolls its children sideways under a title. It reuses the parent's adapter,
 * diffing and swipe setup, changing only the layout manager and spacing. Binding runs the parent's
 * diff and then fills the header.
 */
package au.com.valrevan.chainreaction.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.DimenIds
import app.res.LayoutIds
import app.res.ViewIds
import swipe.NonSwipeableHolder
import au.com.valrevan.chainreaction.item.BaseHorizontalGroupItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import ui.decoration.SpacingItemDecoration

/**
 * This view holder has the embedded recycler view which displays items horizontally.
 * Property of the recycler view is overriden here as a horizontal one.
 */
class BaseHorizontalGroupViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseGroupViewHolder(inflater, parent, LayoutIds.groupWithTitle), NonSwipeableHolder {

    init {
        mLinearLayoutManager = LinearLayoutManager(itemView.context)
        // 0 is RecyclerView.HORIZONTAL.
        mLinearLayoutManager.setOrientation(0)
        mRecyclerView.setLayoutManager(mLinearLayoutManager)
        // Needed here because the parent init never applies spacing.
        addUniformSpacing()
    }

    override fun addUniformSpacing() {
        mRecyclerView.addItemDecoration(SpacingItemDecoration(itemView.context, DimenIds.groupItemSpacing))
    }

    /**
     * An overload, not an override; the title is set only when a BaseHorizontalGroupItem is
     * passed.
     */
    fun setContent(baseGroupItem: BaseHorizontalGroupItem, itemAdapterListener: ItemAdapterListener) {
        super.setContent(baseGroupItem, itemAdapterListener)
        val header = itemView.findViewById<View>(ViewIds.txtTitle) as TextView
        header.text = baseGroupItem.itemTag
    }
}
