/*
 * Binds a settings row that has a switch. The header shows the title and the switch mirrors
 * biometricEnabled. When the user flips the switch, the new state is written back into the item's
 * Data and reported, with the row's tag, to a StatusCallback if the adapter listener provides one.
 */
package au.com.valrevan.authenticator.settings.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import au.com.valrevan.authenticator.settings.view.item.SettingsToggleItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import com.google.android.material.switchmaterial.SwitchMaterial
import mfa.callback.StatusCallback
import app.authenticator.ResourceIdsV
import app.authenticator.ResourceIdsW
import app.callbacks.BaseViewHolder

class SettingsToggleViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<SettingsToggleItem>(inflater, ResourceIdsW.settingsToggleLayout, parent) {

    private val txtHeader by lazy { itemView.findViewById<TextView>(ResourceIdsV.headerTextId) }
    private val switch by lazy { itemView.findViewById<SwitchMaterial>(ResourceIdsV.toggleSwitchId) }

    internal fun setContent(
        settingsToggleItem: SettingsToggleItem,
        itemAdapterListener: ItemAdapterListener
    ) {
        val data = settingsToggleItem.item
        txtHeader.text = data.title
        // Detached before isChecked is set in code, otherwise a recycled holder's old listener
        // would fire and report a change the user never made.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = data.biometricEnabled
        // A blank description, such as an empty or whitespace-only string, falls back to the
        // title.
        switch.contentDescription = data.toggleContentDescription.let {
            if (it.isBlank()) data.title else it
        }

        switch.setOnCheckedChangeListener { button, isChecked ->
            setContentToggle(data, itemAdapterListener, button, isChecked)
        }
    }

    private fun setContentToggle(
        data: SettingsToggleItem.Data,
        itemAdapterListener: ItemAdapterListener,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // Stored in the shared Data, so a later rebind of this item shows the user's last choice.
        data.biometricEnabled = isChecked
        (itemAdapterListener.get() as? StatusCallback)?.onStatusChanged(data.tag, isChecked)

    }
}
