/*
 * Wraps a mutable Data as a switch row rendered by SettingsToggleViewHolder. The holder writes
 * switch changes back into this Data and reports them by tag.
 */
package au.com.valrevan.authenticator.settings.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.settings.view.holder.SettingsToggleViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class SettingsToggleItem(data: SettingsToggleItem.Data) :
    BaseItem<SettingsToggleItem.Data, SettingsToggleViewHolder>(data) {

    /**
     * Hashes the whole Data, including biometricEnabled, so the id differs before and after the
     * switch is flipped.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun onBindViewHolder(
        holder: SettingsToggleViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): SettingsToggleViewHolder {
        return SettingsToggleViewHolder(layoutInflater, parent)
    }

    /**
     * The fields are var so the holder can update them in place. A blank toggleContentDescription
     * makes the switch fall back to the title.
     */
    data class Data(
        val tag: String,
        val title: String,
        var biometricEnabled: Boolean,
        var toggleContentDescription: String
    ) : Serializable
}
