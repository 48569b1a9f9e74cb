/*
 * Shows one bulk approval record as a list row by creating its view holder and handing the record
 * straight to it on bind.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaBulkApprovalViewHolder

import app.mfa3.MfaBulkApprovalItemData

/**
 * This class has no getId override, so the row id comes from BaseItem; the adapter listener is not
 * forwarded to the holder.
 */
class MfaBulkApprovalItem(data: MfaBulkApprovalItemData) :
        BaseItem<MfaBulkApprovalItemData, MfaBulkApprovalViewHolder>(data) {

    override fun onBindViewHolder(holder: MfaBulkApprovalViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaBulkApprovalViewHolder {
        return MfaBulkApprovalViewHolder(layoutInflater, parent)
    }
}
