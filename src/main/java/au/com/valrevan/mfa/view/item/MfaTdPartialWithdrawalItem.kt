/*
 * Shows one term deposit partial withdrawal disbursement record as a list row, creating the
 * matching view holder and passing the record to it on bind.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaTdPartialWithdrawalViewHolder

import com.valrevan.service.api.payment.model.BbTdPartialWithdrawalDisbursements

/**
 * Without a getId override the id comes from BaseItem; the adapter listener given to
 * onBindViewHolder is not passed on to the holder.
 */
class MfaTdPartialWithdrawalItem(data: BbTdPartialWithdrawalDisbursements) :
        BaseItem<BbTdPartialWithdrawalDisbursements, MfaTdPartialWithdrawalViewHolder>(data) {

    override fun onBindViewHolder(holder: MfaTdPartialWithdrawalViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaTdPartialWithdrawalViewHolder {
        return MfaTdPartialWithdrawalViewHolder(layoutInflater, parent)
    }
}
