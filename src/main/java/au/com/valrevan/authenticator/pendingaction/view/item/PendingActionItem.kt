/*
 * List item for a single pending action, holding the user account it belongs to and a time source.
 * The view holder receives the whole item and the adapter listener.
 */
package au.com.valrevan.authenticator.pendingaction.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.pendingaction.view.viewholder.PendingActionViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.repository.mfa.model.JaldaLixAction
import au.com.valrevan.repository.useraccount.model.UserAccount
import time.TimeSource

/**
 * Chain reaction item
 * @param userAccount : User account associated to the pending action
 * @param kronosRepository : Time source
 * @param pendingAction : Pending action object.
 */
class PendingActionItem(val userAccount: UserAccount, val kronosRepository: TimeSource, pendingAction: JaldaLixAction): BaseItem<JaldaLixAction, PendingActionViewHolder>(pendingAction) {

    /**
     * The id is derived only from the pending action's hash, so two items for the same action on
     * different accounts get the same id.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): PendingActionViewHolder {
        return PendingActionViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: PendingActionViewHolder, itemAdapterListener: ItemAdapterListener) {
        // Passes the adapter listener on as well as the item, unlike the empty-state item, which
        // gives its holder only itself.
        holder.setContent(this, itemAdapterListener)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActionItem) return false
        // After the base comparison, only userAccount is checked; kronosRepository does not count
        // toward equality.
        if (!super.equals(other)) return false

        if (userAccount != other.userAccount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Covers the same fields as equals: the base hash and then userAccount, leaving
        // kronosRepository out.
        result = 31 * result + userAccount.hashCode()
        return result
    }
}
