/*
 * Card row that shows a message in one of the StatusStyleSet looks, Info by default: the tag is
 * the base value and sets the id, while the message and style reach the holder because it receives
 * the whole item with the listener.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.Keep

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.MessageCardViewHolder

/**
 * Basic Item that can be used to add a banner
 */
@Keep
open class MessageCardItem(
    tag: String = MessageCardItem::class.java.simpleName,
    val message: String,
    val styleSet: StatusStyleSet = StatusStyleSet.Info()
) : BaseItem<String, MessageCardViewHolder>(tag) {

    /**
     * Message and style are left out, so cards of one class that share a tag share an id even if
     * their text differs.
     */
    override fun getId(): Long = (this::class.java.simpleName + item.toString()).hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MessageCardViewHolder =
        MessageCardViewHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: MessageCardViewHolder, itemAdapterListener: ItemAdapterListener) =
        holder.setContent(this, itemAdapterListener)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageCardItem) return false
        // Content equality adds message and styleSet; since StatusStyleSet compares resource ids,
        // two separate Info() instances count as equal.
        if (!super.equals(other)) return false

        if (message != other.message) return false
        if (styleSet != other.styleSet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + styleSet.hashCode()
        return result
    }
}
