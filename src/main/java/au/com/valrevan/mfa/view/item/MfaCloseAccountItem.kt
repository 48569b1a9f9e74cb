/*
 * Shows one close-account disbursement record as a list row, creating its view holder and passing
 * the record to it on bind.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaCloseAccountViewHolder

import com.valrevan.service.api.payment.model.BbCloseAccountDisbursements

/**
 * No getId override exists here, so the id is whatever BaseItem gives; the holder only receives
 * the record, not the adapter listener.
 */
class MfaCloseAccountItem(data: BbCloseAccountDisbursements) :
        BaseItem<BbCloseAccountDisbursements, MfaCloseAccountViewHolder>(data) {

    override fun onBindViewHolder(holder: MfaCloseAccountViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaCloseAccountViewHolder {
        return MfaCloseAccountViewHolder(layoutInflater, parent)
    }
}
