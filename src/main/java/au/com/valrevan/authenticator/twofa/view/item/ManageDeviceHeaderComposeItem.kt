/*
 * Shows a header and subheader through a Compose view holder. Binding only passes the stored
 * ManageDeviceHeaderData to ManageDeviceHeaderEntry; it adds no click handling and does not use
 * the adapter listener.
 */
package au.com.valrevan.authenticator.twofa.view.item

import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.ComposeItem
import au.com.valrevan.recyclerview.viewholder.ComposeViewHolder
import java.io.Serializable

class ManageDeviceHeaderComposeItem(data: ManageDeviceHeaderData) :
    ComposeItem<ManageDeviceHeaderComposeItem.ManageDeviceHeaderData>(data) {

    override fun onBindViewHolder(
        holder: ComposeViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {
        holder.setMqContent {
            ManageDeviceHeaderEntry(data = item)
        }
    }

    data class ManageDeviceHeaderData(
        val header: String,
        val subHeader: String
    ) : Serializable
}
