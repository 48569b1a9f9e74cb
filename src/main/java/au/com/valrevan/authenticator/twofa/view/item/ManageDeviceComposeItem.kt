/*
 * Shows one device row through a Compose view holder, using the ManageDeviceData passed in.
 */
package au.com.valrevan.authenticator.twofa.view.item

import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.ComposeItem
import au.com.valrevan.recyclerview.viewholder.ComposeViewHolder
import app.callbacks2.StringListListener
import java.io.Serializable

class ManageDeviceComposeItem(data: ManageDeviceData) :
    ComposeItem<ManageDeviceComposeItem.ManageDeviceData>(data) {

    override fun onBindViewHolder(
        holder: ComposeViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {
        // On click, the row's installIds go to the adapter listener if it is a StringListListener;
        // with any other listener type, the click does nothing.
        holder.setMqContent {
            ManageDeviceComposeViewEntry(data = item, onClick = {
                (itemAdapterListener.get() as? StringListListener)?.onItemsChanged(item.installIds)
            })
        }
    }

    data class ManageDeviceData(
        val deviceDisplayName: String,
        val isCurrentDevice: Boolean,
        val installIds: List<String>
    ) : Serializable

}
