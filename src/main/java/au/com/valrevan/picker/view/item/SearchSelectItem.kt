/*
 * Wraps a SelectItem, keyed by its id, with index pairs to highlight, and hands itself plus the
 * adapter listener to a SearchSelectViewHolder on bind. Equality and hash combine the base item's
 * with both fields, so the same SelectItem with different highlight pairs counts as a different
 * item.
 */
package au.com.valrevan.picker.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.picker.model.SelectItem
import au.com.valrevan.picker.view.holder.SearchSelectViewHolder

class SearchSelectItem(val selectItem: SelectItem, val positionToHighLight: List<Pair<Int, Int>> = emptyList()) :
    BaseItem<Long, SearchSelectViewHolder>(selectItem.id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSelectItem) return false
        // The base item's own state must match before the two fields here are compared.
        if (!super.equals(other)) return false
        if (selectItem != other.selectItem) return false
        if (positionToHighLight != other.positionToHighLight) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + selectItem.hashCode()
        result = 31 * result + positionToHighLight.hashCode()
        return result
    }

    /**
     * Hashes the class's simple name joined with the base item's value text, so the id is an Int
     * widened to Long and can collide; for example, with value 7 the hashed string is
     * SearchSelectItem7.
     */
    override fun getId(): Long = (SearchSelectItem::class.java.simpleName + item.toString()).hashCode().toLong()

    override fun onBindViewHolder(holder: SearchSelectViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) =
        SearchSelectViewHolder(layoutInflater, parent)
}
