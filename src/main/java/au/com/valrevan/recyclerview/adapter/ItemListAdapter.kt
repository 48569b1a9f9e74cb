/*
 * Binds BaseItem entries through ListAdapter, so the data lives in currentList and changes by
 * submitting new lists, which are diffed with the given callback (ItemDiffCallback by default).
 * Each item supplies its view type, creates the holder for that type and binds itself with a
 * listener holder.
 */
package au.com.valrevan.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

/**
 * List adapter that binds items to views
 */
open class ItemListAdapter(itemCallback: DiffUtil.ItemCallback<BaseItem<*, *>> = ItemDiffCallback()) :
    ListAdapter<BaseItem<*, *>, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * The lambda returns clickListener at call time, so setting or clearing the listener later
     * still reaches items that are already bound.
     */
    private val mItemAdapterListenerHolder: ItemAdapterListener = ItemAdapterListener { clickListener }

    private var clickListener: OnItemClickDashboardItem? = null

    private fun findSimilarItems(type: Int, items: List<BaseItem<*, *>>): BaseItem<*, *>? {
        items.forEach {
            val itemType = it.getItemType()
            if (itemType == type) {
                return it
            }
        }

        return null
    }

    override fun getItemViewType(position: Int): Int = currentList[position].getItemType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (currentList[position] as BaseItem<*, RecyclerView.ViewHolder>).onBindViewHolder(holder, mItemAdapterListenerHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first item in currentList with the requested type creates the holder; if none
        // matches, IllegalArgumentException is thrown.
        val item: BaseItem<*, *> = requireNotNull(findSimilarItems(viewType, currentList)) {
            "$viewType not handled"
        }
        val inflater = LayoutInflater.from(parent.context)
        return item.onCreateViewHolder(inflater, parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Holders that implement Recyclable have recycle() called whenever RecyclerView recycles
        // them.
        if (holder is Recyclable) {
            holder.recycle()
        }
    }

    fun removeOnItemClickListener() {
        this.clickListener = null
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickDashboardItem?) {
        this.clickListener = onItemClickListener
    }
}
