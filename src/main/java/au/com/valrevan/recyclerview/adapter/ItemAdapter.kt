/*
 * Adapts a list of BaseItem entries to RecyclerView: each item reports its view type, creates the
 * holder for that type and binds itself, receiving the click listener through an
 * ItemAdapterListener. The update methods either replace the list with a copy or refill it in
 * place, and each is followed by the matching notify call; the ItemUpdateCallback overrides let a
 * differ drive these updates. Swipe callbacks move, fade or snap back rows. A Groupable item moves
 * together with every visible row that shares its groupTag, and finished swipes are reported to
 * the click listener by position or by group tag.
 */
package au.com.valrevan.recyclerview.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem
import au.com.valrevan.utils.AnimatorEndListener
import app.itemdiff.ItemDiffer.ItemUpdateCallback
import swipe.DismissibleViewHolder
import swipe.ObsoleteDismissibleViewHolder

/**
 * Adapter used to bind items to views
 */
@Keep
open class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemUpdateCallback<BaseItem<*, *>> {

    var items: MutableList<BaseItem<*, *>> = ArrayList()

    /**
     * The lambda reads mOnItemClickListener each time it is invoked, so items bound before
     * setOnItemClickListener still see later changes.
     */
    protected var itemAdapterListener: ItemAdapterListener = ItemAdapterListener { mOnItemClickListener }

    protected var mOnItemClickListener: OnItemClickDashboardItem? = null

    /**
     * Main-thread handler used to post notifyDataSetChanged after a swipe-cancel animation ends.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Returns the first item whose type equals the requested one, or null; onCreateViewHolder uses
     * that item as the factory for the type's holder.
     */
    protected fun findSimilarItems(type: Int, items: List<BaseItem<*, *>>): BaseItem<*, *>? {
        items.forEach {
            val itemType = it.getItemType()
            if (itemType == type) {
                return it
            }
        }

        return null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = items[position].getItemType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (items[position] as BaseItem<*, RecyclerView.ViewHolder>).onBindViewHolder(holder, itemAdapterListener)
        // Clears any horizontal offset left by an earlier swipe, because holders are reused for
        // other positions.
        holder.itemView.translationX = 0f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws IllegalArgumentException when no current item has this view type.
        val item: BaseItem<*, *> = requireNotNull(findSimilarItems(viewType, items)) {
            "$viewType not handled"
        }
        val inflater = LayoutInflater.from(parent.context)
        return item.onCreateViewHolder(inflater, parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is Recyclable) {
            holder.recycle()
        }
    }

    /**
     * The given list must already be missing the removed item; it is copied and the row at
     * position is announced as removed.
     */
    fun removeItem(position: Int, items: List<BaseItem<*, *>>) {
        this.items = ArrayList(items)
        notifyItemRemoved(position)
    }

    fun removeItemRange(positionStart: Int, itemCount: Int, summaryItems: List<BaseItem<*, *>>) {
        this.items = ArrayList(summaryItems)
        notifyItemRangeRemoved(positionStart, itemCount)
    }

    fun removeOnItemClickListener() {
        mOnItemClickListener = null
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickDashboardItem?) {
        this.mOnItemClickListener = onItemClickListener
    }

    /**
     * Refills the existing list in place rather than replacing it, then rebinds every row.
     */
    fun update(items: List<BaseItem<*, *>>) {
        val localItems = this.items
        localItems.clear()
        localItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The payload is computed from the old item at position against the new one before the list is
     * swapped, and a null payload makes RecyclerView rebind the whole row. Lists of different
     * sizes throw IllegalArgumentException.
     */
    fun updateItem(items: List<BaseItem<*, *>>, position: Int) {
        if (this.items.size != items.size) {
            throw IllegalArgumentException("Size can not be different")
        }
        val payload = this.items[position].getChangePayload(items[position])
        this.items = ArrayList(items)
        if (payload != null) {
            notifyItemChanged(position, payload)
        } else {
            notifyItemChanged(position)
        }
    }

    override fun updateItemChanged(items: List<BaseItem<*, *>>, position: Int) {
        updateItem(ArrayList(items), position)
    }

    override fun updateItemInserted(items: List<BaseItem<*, *>>, position: Int) {
        this.items = ArrayList(items)
        notifyItemInserted(position)
    }

    override fun updateItemMoved(items: List<BaseItem<*, *>>, fromPosition: Int, toPosition: Int) {
        this.items = ArrayList(items)
        notifyItemMoved(fromPosition, toPosition)
    }

    fun updateItemRangeInserted(items: List<BaseItem<*, *>>, positionStart: Int, itemCount: Int) {
        this.items = ArrayList(items)
        notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun updateItemRemoved(items: List<BaseItem<*, *>>, position: Int) {
        removeItem(position, ArrayList(items))
    }

    companion object {
        /**
         * Duration, in milliseconds, of the snap-back animation after a swipe that does not
         * dismiss.
         */
        private const val CANCEL_ANIMATION_DURATION = 100

        private const val ALPHA_FULL = 1.0f
        /**
         * Fraction of the finger's travel that a non-swipable row follows, giving a short
         * resisting movement.
         */
        private const val NOT_ALLOWED_SWIPE_RATIO = 0.125f
    }

    /**
     * Collects the index of every Groupable item with the given tag, including the item that
     * started the swipe.
     */
    private fun getOtherGroupItemIndexes(label: String): MutableList<Int> {
        val otherItemIndexes = mutableListOf<Int>()
        for (i in items.indices) {
            val item = items[i]
            if (item is Groupable && item.groupTag == label) {
                otherItemIndexes.add(i)
            }
        }

        return otherItemIndexes
    }

    private fun isGroupItem(item: BaseItem<*, *>) = item is Groupable

    private fun isSwipable(viewHolder: RecyclerView.ViewHolder): Boolean =
        viewHolder is DismissibleViewHolder || viewHolder is ObsoleteDismissibleViewHolder

    private fun onGroupSwipedToEnd(label: String) {
        mOnItemClickListener?.onGroupSwipedToDismiss(label)
    }

    private fun onItemSwipedToEnd(viewHolder: RecyclerView.ViewHolder) {
        mOnItemClickListener?.onSwipedToDismiss(viewHolder.adapterPosition)
    }

    /**
     * Null holders, such as rows scrolled off screen, are skipped. Swipable rows follow dX and
     * fade. Other rows move an eighth of dX with alpha unchanged, so a dX of 200 gives a 25 pixel
     * shift.
     */
    private fun swipeItemView(
        dX: Float,
        alpha: Float,
        swipable: Boolean,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        viewHolder?.run {
            if (swipable) {
                itemView.alpha = alpha
                itemView.translationX = dX
            } else {
                itemView.translationX = dX * NOT_ALLOWED_SWIPE_RATIO
            }
        }
    }

    fun onItemSwipeStarted(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float) {

        val currentPosition = viewHolder.adapterPosition
        // Ignores a holder not bound to a current position, such as an adapterPosition of -1 or
        // one past the end of the list.
        if (currentPosition < 0 || currentPosition > items.size - 1) {
            return
        }

        val item = items[currentPosition]

        // Opacity falls linearly with travel: on a row 400 pixels wide, a dX of -100 gives alpha 1
        // - 100/400 = 0.75.
        val alpha = ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.width.toFloat()
        val swipable = isSwipable(viewHolder)
        val groupItem = isGroupItem(item)

        if (groupItem) {
            val label: String = (item as Groupable).groupTag
            getOtherGroupItemIndexes(label).forEach {
                swipeItemView(
                    dX,
                    alpha,
                    swipable,
                    recyclerView.findViewHolderForAdapterPosition(it)
                )
            }
        } else {
            swipeItemView(dX, alpha, swipable, viewHolder)
        }
    }

    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        val currentPosition = viewHolder.adapterPosition

        if (currentPosition < 0 || currentPosition > items.size - 1) {
            return
        }

        val item = items[currentPosition]

        val swipable = isSwipable(viewHolder)
        val groupItem = isGroupItem(item)
        // Swipable holders are reported as dismissed, by group tag for grouped items and by
        // adapter position otherwise. Other holders are animated back to their resting place.
        if (swipable) {
            if (groupItem) {
                val label: String = (item as Groupable).groupTag
                onGroupSwipedToEnd(label)
            } else {
                onItemSwipedToEnd(viewHolder)
            }
        } else {
            if (groupItem) {
                val label: String = (item as Groupable).groupTag
                val groupedIndexes = getOtherGroupItemIndexes(label)
                // The grouped snap-back runs only when a click listener is set, and it animates
                // only the group rows that have a visible holder.
                mOnItemClickListener?.run {
                    val animatorList = mutableListOf<Animator>()
                    val recycler = recyclerView
                    groupedIndexes.forEach {
                        recycler!!.findViewHolderForAdapterPosition(it)?.itemView?.let { itemView ->
                            animatorList.add(
                                ObjectAnimator.ofFloat(itemView, "translationX", itemView.x, 0f)
                            )
                        }
                    }

                    if (animatorList.isNotEmpty()) {
                        AnimatorSet().apply {
                            duration = CANCEL_ANIMATION_DURATION.toLong()
                            interpolator = AccelerateDecelerateInterpolator()
                            playTogether(animatorList)
                            // The end listener is attached to just one animator, since the set
                            // starts them all together with the same duration.
                            animatorList.iterator().next().addListener(object : AnimatorEndListener() {
                                fun notifyAfterAnimation(adapter: ItemAdapter) {
                                    adapter.notifyDataSetChanged()
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Posting defers the full rebind to a later main-thread
                                    // message instead of running it inside the animation callback.
                                    this@ItemAdapter.handler.post { notifyAfterAnimation(this@ItemAdapter) }
                                }
                            })
                        }.start()
                    }
                }
            } else {
                // A single row slides back to translationX 0 over the same duration, and the list
                // is then rebound the same way.
                viewHolder.itemView.animate()
                    .translationX(0f)
                    .setDuration(CANCEL_ANIMATION_DURATION.toLong())
                    .setListener(object : AnimatorEndListener() {
                        fun notifyAfterAnimation(adapter: ItemAdapter) {
                            adapter.notifyDataSetChanged()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            handler.post { notifyAfterAnimation(this@ItemAdapter) }
                        }

                    })
            }

        }
    }
}
