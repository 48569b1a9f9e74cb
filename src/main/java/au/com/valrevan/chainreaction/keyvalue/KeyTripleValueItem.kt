/*
 * Describes a list row with a title and up to three values, and creates and binds a
 * KeyTripleValueViewHolder for it.
 */
package au.com.valrevan.chainreaction.keyvalue

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class KeyTripleValueItem(val data: KeyTripleValueItem.Data) :
    BaseItem<KeyTripleValueItem.Data, KeyTripleValueViewHolder>(data) {
    /**
     * The id hashes the class's simple name joined with the text form of item, so the id changes
     * whenever that text changes.
     */
    override fun getId(): Long = "${KeyTripleValueItem::class.java.simpleName}$item".hashCode().toLong()
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): KeyTripleValueViewHolder {
        return KeyTripleValueViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(
        holder: KeyTripleValueViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {
        holder.setContent(this, itemAdapterListener)
    }

    /**
     * Each content description defaults to its value's text, so accessibility services read the
     * value unless a separate description is given. The single-line flags default to false.
     */
    data class Data(
        val title: String,
        val value1: CharSequence,
        val isValue1SingleLine: Boolean = false,
        val value2: String?,
        val value2ContentDescription: String? = value2,
        val isValue2SingleLine: Boolean = false,
        val value3: String?,
        val value3ContentDescription: String? = value3,
        val isValue3SingleLine: Boolean = false
    ) : Serializable
}
