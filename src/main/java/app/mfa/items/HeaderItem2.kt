/*
 * Compose-backed list item keyed "Header" that renders HeaderContent into its view holder when
 * bound.
 */
package app.mfa.items

import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.ComposeItem
import au.com.valrevan.recyclerview.viewholder.ComposeViewHolder

internal class HeaderItem : ComposeItem<String>("Header") {
    override fun onBindViewHolder(holder: ComposeViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setMqContent { HeaderContent() }
    }
}
