/*
 * Wraps title data as a list item that creates a TitleViewHolder and hands itself to that holder
 * to display.
 */
package au.com.valrevan.authenticator.twofa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.twofa.view.holder.TitleViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class TitleItem(data: TitleData) : BaseItem<TitleItem.TitleData, TitleViewHolder>(data) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
        return TitleViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this)
    }

    /**
     * The id is item's Int hashCode widened to Long, so items whose hash values are equal report
     * the same id.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    /**
     * Only title is required; the other fields default to no subtitle and false flags.
     */
    data class TitleData(
        val title: String,
        val subTitle: String? = null,
        val isAccessibilityHeading: Boolean = false,
        val showStart: Boolean = false
    ) : Serializable
}
