/*
 * Adapter item holding a pair of strings, which creates a MfaBankChequeViewHolder and binds itself
 * into it.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

class MfaBankChequeItem(data: Pair<String, String>) : BaseItem<Pair<String, String>, MfaBankChequeViewHolder>(data) {

    public override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaBankChequeViewHolder =
            MfaBankChequeViewHolder(layoutInflater, parent)

    /**
     * The listener is ignored; the holder reads the pair straight from this item.
     */
    public override fun onBindViewHolder(holder: MfaBankChequeViewHolder, itemAdapterListener: ItemAdapterListener) =
            holder.setContent(this)
}
