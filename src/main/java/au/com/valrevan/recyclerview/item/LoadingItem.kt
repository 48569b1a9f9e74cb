/*
 * Loading-indicator row, keyed by a tag, that can sit under a sticky group header: the tag feeds
 * the row id, groupName feeds both the header id and the header text, and binding does nothing.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.LoadingViewHolder
import au.com.valrevan.recyclerview.holder.StickHeaderViewHolder

/**
 * use
 * -----------------
 * 1. Use it at any place you need to render a loading indicator.
 */
class LoadingItem(tag: String, val groupName: String? = null) : BaseItem<String, LoadingViewHolder>(tag), StickyItem {

    /**
     * Class name plus tag, so two loaders with different tags hash different strings.
     */
    override fun getId(): Long = (this::class.java.simpleName + item.toString()).hashCode().toLong()

    /**
     * A null groupName gives header id 0, the same as any other ungrouped sticky item.
     */
    override fun getHeaderId() = groupName?.hashCode()?.toLong() ?: 0

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder =
        LoadingViewHolder(layoutInflater, parent)

    /**
     * The header holder must be a StickHeaderViewHolder, or the cast throws.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) = (holder as StickHeaderViewHolder).render(groupName)

    override fun onBindViewHolder(holder: LoadingViewHolder, itemAdapterListener: ItemAdapterListener) = Unit

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingItem) return false
        if (!super.equals(other)) return false

        if (groupName != other.groupName) return false

        return true
    }

    /**
     * Matches equals, which adds groupName to the base comparison.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (groupName?.hashCode() ?: 0)
        return result
    }
}
