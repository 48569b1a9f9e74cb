/*
 * List item for an empty state showing a title and a message, bound by passing the whole item to
 * its view holder. Its equals and hashCode add the title and message to the base item's own
 * comparison, which lets the error-state subclasses reuse this class.
 */
package au.com.valrevan.authenticator.pendingaction.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.pendingaction.view.viewholder.EmptyStateViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

open class EmptyStateItem(val title: String, val message: String) : BaseItem<String, EmptyStateViewHolder>("EmptyStateItem") {

    /**
     * The id comes from the hash of item, so a different title or message leaves it unchanged.
     */
    override fun getId(): Long = item.hashCode().toLong()

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): EmptyStateViewHolder {
        return EmptyStateViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: EmptyStateViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check accepts any subclass of EmptyStateItem, so a difference in subclass alone
        // does not make two items unequal here.
        if (other !is EmptyStateItem) return false
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes in the same fields that equals compares, using the usual 31 multiplier, so items
        // that are equal always hash alike.
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }


}
