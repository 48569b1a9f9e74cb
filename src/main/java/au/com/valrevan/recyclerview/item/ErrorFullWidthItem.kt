/*
 * Full-width error row that can sit under a sticky group header: the base value is a tag used only
 * for the id, the message goes to an ErrorTryAgainViewHolder with the adapter listener, and
 * groupName gives both the header id and the header text.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.ErrorTryAgainViewHolder
import au.com.valrevan.recyclerview.holder.StickHeaderViewHolder

/**
 * use
 * -----------------
 *  Full width error message
 */
open class ErrorFullWidthItem(tag: String = ErrorFullWidthItem::class.java.simpleName, val message: String, val groupName: String? = null) : BaseItem<String, ErrorTryAgainViewHolder>(tag), StickyItem {
    override fun getId() = (this::class.java.simpleName + item.toString()).hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ErrorTryAgainViewHolder =
        ErrorTryAgainViewHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: ErrorTryAgainViewHolder, itemAdapterListener: ItemAdapterListener) = holder.setContent(message, itemAdapterListener)

    /**
     * A null groupName maps to header id 0; otherwise the name's hash is used, so rows with the
     * same group string share one header id.
     */
    override fun getHeaderId() = groupName?.hashCode()?.toLong() ?: 0

    /**
     * The cast needs the adapter to pass a StickHeaderViewHolder here; any other holder type
     * throws ClassCastException.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) = (holder as StickHeaderViewHolder).render(groupName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorFullWidthItem) return false
        // Beyond the base check, equality needs the same message and groupName, and hashCode mixes
        // the same fields.
        if (!super.equals(other)) return false

        if (message != other.message) return false
        if (groupName != other.groupName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (groupName?.hashCode() ?: 0)
        return result
    }
}
