/*
 * Shows one new-beneficiary record for an account opening as a list row, creating its view holder
 * and giving it the record on bind.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaOpenAccountViewHolder

import com.valrevan.service.api.payment.model.BbOpenAccountNewBeneficiary

/**
 * The id is left to BaseItem because getId is not overridden, and binding passes only the record,
 * leaving the adapter listener unused.
 */
class MfaOpenAccountItem(data: BbOpenAccountNewBeneficiary) :
        BaseItem<BbOpenAccountNewBeneficiary, MfaOpenAccountViewHolder>(data) {

    override fun onBindViewHolder(holder: MfaOpenAccountViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaOpenAccountViewHolder {
        return MfaOpenAccountViewHolder(layoutInflater, parent)
    }
}
