/*
 * Shows a single subtitle string as a list row; on bind the item itself, not the adapter listener,
 * is passed to the view holder.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.SubtitleLineViewHolder

class SubtitleLineItem(data: String) : BaseItem<String, SubtitleLineViewHolder>(data) {

    /**
     * The id is the hash of the subtitle text, so identical subtitles share an id.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: SubtitleLineViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SubtitleLineViewHolder {
        return SubtitleLineViewHolder(layoutInflater, parent)
    }
}
