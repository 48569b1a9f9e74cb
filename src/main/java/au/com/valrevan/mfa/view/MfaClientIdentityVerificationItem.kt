/*
 * Wraps a possibly null UserAccount in a Serializable ItemData and shows it as an adapter item.
 * Binding passes only that data, not the item or the listener, to
 * MfaClientIdentityVerificationViewHolder.
 */
package au.com.valrevan.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaClientIdentityVerificationViewHolder
import au.com.valrevan.repository.useraccount.model.UserAccount
import java.io.Serializable

class MfaClientIdentityVerificationItem(userAccount: UserAccount?) :
    BaseItem<MfaClientIdentityVerificationItem.ItemData, MfaClientIdentityVerificationViewHolder>(
        MfaClientIdentityVerificationItem.ItemData(userAccount)
    ) {
    override fun onBindViewHolder(holder: MfaClientIdentityVerificationViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaClientIdentityVerificationViewHolder {
        return MfaClientIdentityVerificationViewHolder(layoutInflater, parent)
    }

    /**
     * A null UserAccount is stored as is; nothing here checks it.
     */
    data class ItemData(val userAccount: UserAccount?) : Serializable
}
