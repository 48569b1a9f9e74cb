/*
 * Shows a Card as an adapter item. Its BaseItem data is the constant string "MfaCardValueItem", so
 * the card is held as a separate property that equality and hashing must include.
 */
package au.com.valrevan.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.payment.view.holder.MfaCardValueViewHolder
import au.com.valrevan.repository.cards.model.Card

class MfaCardValueItem(val card: Card) : BaseItem<String, MfaCardValueViewHolder>("MfaCardValueItem") {
    /**
     * Every instance gets the same id, because both the class name and item are constant.
     */
    override fun getId(): Long = (this::class.java.simpleName + item).hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MfaCardValueItem) return false
        if (!super.equals(other)) return false
        return card == other.card
    }

    /**
     * Mixes the card's hash into the base hash, matching equals, which also requires super.equals.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + card.hashCode()

    override fun onBindViewHolder(holder: MfaCardValueViewHolder, itemAdapterListener: ItemAdapterListener) {
        // Only the item is passed; the listener goes unused.
        holder.setContent(this)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaCardValueViewHolder {
        return MfaCardValueViewHolder(layoutInflater, parent)
    }
}
