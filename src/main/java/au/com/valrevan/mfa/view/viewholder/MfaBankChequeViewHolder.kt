/*
 * Shows a bank-cheque entry as two texts, taken from the item's pair in order, in an inflated
 * TwoTextBinding.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.TwoTextBinding

class MfaBankChequeViewHolder private constructor(private val binding: TwoTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
            this(TwoTextBinding.inflate(layoutInflater, parent, false))

    internal fun setContent(mfaBankChequeItem: MfaBankChequeItem) {
        // The first value of the pair goes to the first text view and the second to the second.
        binding.tvTowFirst.text = mfaBankChequeItem.item.first
        binding.tvTowSecond.text = mfaBankChequeItem.item.second
    }
}
