/*
 * Represents one selectable MFA challenge type as a list row, with a flag for whether it is the
 * chosen one. The string handed to BaseItem is built from the type's id and alone feeds the row
 * id, while equality also weighs the type and the flag.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.SelectMfaMethodViewHolder

import com.valrevan.service.api.mfa.MfaService

/**
 * For a challenge type whose id is X the base value is "method X", so the row id stays the same
 * when only isSelected changes.
 */
class SelectMfaMethodItem(val challengeType: MfaService.ChallengeType,
                          val isSelected: Boolean) : BaseItem<String, SelectMfaMethodViewHolder>("method ${challengeType.id}") {

    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: SelectMfaMethodViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SelectMfaMethodViewHolder {
        return SelectMfaMethodViewHolder(layoutInflater, parent)
    }

    /**
     * Two items are equal only if BaseItem's check passes and both the challenge type and the
     * selection flag match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectMfaMethodItem) return false
        if (!super.equals(other)) return false

        if (challengeType != other.challengeType) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Combines the same fields as equals with a factor of 31: with a super hash of 1 and a type
     * hash of 2 the first step gives 33, and a true flag (hash 1231) gives 31*33+1231 = 2254.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + challengeType.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
