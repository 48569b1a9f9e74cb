/*
 * Wraps one text string as a list row whose view holder shows the text, with a leading bullet
 * unless showBullet is false. The string is kept by BaseItem as item, which both the row id and
 * the binding read.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.BulletTextViewHolder

class BulletTextRowItem(txt: String,
                        private val showBullet: Boolean = true) : BaseItem<String, BulletTextViewHolder>(txt) {

    /**
     * The id is the string's hash widened to Long, so two rows with equal text get the same id.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: BulletTextViewHolder,
                                  itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item, showBullet)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater,
                                    parent: ViewGroup): BulletTextViewHolder {
        return BulletTextViewHolder(layoutInflater, parent)
    }
}
