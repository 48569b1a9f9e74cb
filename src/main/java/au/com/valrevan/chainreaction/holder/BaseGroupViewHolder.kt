/*
 * Row that holds a nested RecyclerView showing a group's child items. The constructor wires the
 * child list's layout manager, adapter, item animator and swipe handling. On each bind, setContent
 * hands the old and new child lists to an ItemDiffer, which calls back the four update methods
 * below. Each callback forwards one change to the child adapter so it animates only that change.
 * Subclasses replace the layout manager in their own init and may add spacing by overriding
 * addUniformSpacing.
 */
package au.com.valrevan.chainreaction.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BaseViewHolder
import app.itemdiff.ItemDiffer
import app.res.ViewIds
import app.swipe.SwipeCallback
import dashboard.ViewHolderClickListener
import au.com.valrevan.chainreaction.item.BaseGroupItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.adapter.ItemAdapter

open class BaseGroupViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    layoutId: Int
) : BaseViewHolder<BaseGroupItem>(inflater, layoutId, parent),
    ItemDiffer.ItemUpdateCallback<BaseItem<*, *>> {
    /**
     * One adapter per group row, shared by the RecyclerView, the swipe callback and the diff
     * callbacks.
     */
    var mItemAdapter = ItemAdapter()

    var mLinearLayoutManager = LinearLayoutManager(itemView.context)
    /**
     * Previous child list, passed to the differ as the list that the new group content is compared
     * against.
     */
    var mItems: ArrayList<BaseItem<*, *>> = ArrayList()
    internal var mRecyclerView = itemView.findViewById<RecyclerView>(ViewIds.recyclerView)

    /**
     * Only created at the end of init, so nothing may bind before construction finishes.
     */
    private val mOrderer: ItemDiffer

    init {
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView.setLayoutManager(mLinearLayoutManager)
        mRecyclerView.setAdapter(mItemAdapter)

        // Durations are in milliseconds; changes animate faster than adds and removes.
        val animation = DefaultItemAnimator()
        animation.addDuration = ITEM_ANIMATOR_ADD_DURATION.toLong()
        animation.removeDuration = ITEM_ANIMATOR_REMOVE_DURATION.toLong()
        animation.changeDuration = ITEM_ANIMATOR_CHANGE_DURATION.toLong()
        mRecyclerView.setItemAnimator(animation)

        // Swipes on child rows are routed through the same adapter that shows them.
        val swipeCallback = SwipeCallback(mItemAdapter)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(mRecyclerView)
        mOrderer = ItemDiffer()
    }

    open fun addUniformSpacing() {}

    /**
     * Both the diff and the click listener are refreshed on every bind, so a recycled holder never
     * keeps the previous group's children or listener.
     */
    fun setContent(baseGroupItem: BaseGroupItem, itemAdapterListener: ItemAdapterListener) {
        mOrderer.applyDiff(mItems, baseGroupItem.item, this)
        mItemAdapter.setOnItemClickListener(ViewHolderClickListener(this, itemAdapterListener))
    }

    override fun updateItemChanged(items: List<BaseItem<*, *>>, position: Int) {
        mItemAdapter.updateItem(items, position)
    }

    override fun updateItemInserted(items: List<BaseItem<*, *>>, position: Int) {
        mItemAdapter.updateItemInserted(items, position)
    }

    override fun updateItemMoved(
        items: List<BaseItem<*, *>>,
        fromPosition: Int,
        toPosition: Int
    ) {
        mItemAdapter.updateItemMoved(items, fromPosition, toPosition)
    }

    override fun updateItemRemoved(items: List<BaseItem<*, *>>, position: Int) {
        mItemAdapter.removeItem(position, items)
    }

    companion object {
        const val ITEM_ANIMATOR_ADD_DURATION = 250

        const val ITEM_ANIMATOR_REMOVE_DURATION = 250

        const val ITEM_ANIMATOR_CHANGE_DURATION = 150
    }
}
