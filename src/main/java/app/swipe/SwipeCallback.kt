/*
 * ItemTouchHelper callback that sends a RecyclerView's swipe events to an ItemAdapter. The
 * constructor sets up/down drag and start/end swipe directions, and getMovementFlags removes all
 * movement for NonSwipeableHolder rows. While a swipe is drawn, onChildDraw fires the optional
 * onSwipeStarted callback and hands the horizontal offset to the adapter instead of the default
 * drawing. A finished swipe in either horizontal direction goes to onItemSwiped.
 */
package app.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import swipe.NonSwipeableHolder

class SwipeCallback(
    private val mItemAdapter: ItemAdapter,
    private val onSwipeStarted: (() -> Any)? = null
) : ItemTouchHelper.SimpleCallback(
    /*dragDirs  = */ ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    /*swipeDirs = */ ItemTouchHelper.START or ItemTouchHelper.END
) {

    /**
     * Returning false means a drag never reports a move, so this callback never reorders rows.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Only START and END reach the adapter, and any other direction is ignored.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (direction) {
            ItemTouchHelper.END, ItemTouchHelper.START -> {
                mItemAdapter.onItemSwiped(viewHolder)
            }
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {

        return if (viewHolder is NonSwipeableHolder) {
            // If the ViewHolder is not swipeable, return 0 to disable drag and swipe movements
            0
        } else {
            // If the ViewHolder is swipeable, return the default movement flags
            super.getMovementFlags(recyclerView, viewHolder)
        }
    }

    /**
     * A long press starts a drag on any row whose movement flags allow it.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    /**
     * With this false, ItemTouchHelper starts no swipe from touch by itself, and a swipe begins
     * only through its startSwipe call.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // This runs on every frame of the swipe state, so onSwipeStarted can fire many times per
        // swipe. Skipping super means the adapter handles the dX offset, and the default view
        // translation is not applied.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            onSwipeStarted?.invoke()

            mItemAdapter.onItemSwipeStarted(recyclerView, viewHolder, dX)
        } else {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }
}
