/*
 * Wraps a KeyValueData as a list item that builds a KeyValueViewHolder and binds itself to it,
 * passing the adapter listener along for clicks.
 */
package au.com.valrevan.chainreaction.keyvalue

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

open class KeyValueItem(name: String, val kv1: KeyValueData) : BaseItem<String, KeyValueViewHolder>(name) {

    /**
     * Uses the class's simple name plus the base item and ignores kv1, so changed data keeps the
     * same id. The Int hash is widened to Long, so ids can collide.
     */
    override fun getId(): Long = (KeyValueItem::class.java.simpleName + this.item).hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): KeyValueViewHolder {
        return KeyValueViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: KeyValueViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValueItem) return false
        // Base equality is checked first and kv1 is added on top, so the same id can still compare
        // unequal when the data changes.
        if (!super.equals(other)) return false

        if (kv1 != other.kv1) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes kv1 into the base hash, in step with equals.
        result = 31 * result + kv1.hashCode()
        return result
    }
}
