/*
 * Binds a plain settings row that shows a title. On tap it passes the item's tag string to a
 * CodeCallback obtained from the adapter listener, and any other listener type makes the tap a
 * no-op.
 */
package au.com.valrevan.authenticator.settings.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valrevan.authenticator.settings.view.item.SettingsItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import mfa.callback.CodeCallback
import app.authenticator.ResourceIdsV
import app.authenticator.ResourceIdsW
import app.callbacks.BaseViewHolder

class SettingsViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<SettingsItem>(inflater, ResourceIdsW.settingsLayout, parent) {

    private val txtHeader by lazy { itemView.findViewById<TextView>(ResourceIdsV.headerTextId) }

    internal fun setContent(
        settingsItem: SettingsItem,
        itemAdapterListener: ItemAdapterListener
    ) {
        txtHeader.text = settingsItem.title
        // Set again on every bind so that a recycled holder reports the tag of the item it now
        // shows.
        itemView.setOnClickListener {
            setContentClick(itemAdapterListener, settingsItem, it)
        }
    }

    private fun setContentClick(
        itemAdapterListener: ItemAdapterListener,
        settingsItem: SettingsItem,
        view: View,
    ) {
        (itemAdapterListener.get() as? CodeCallback)?.onCodeReceived(settingsItem.item)
    }
}
