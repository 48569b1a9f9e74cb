/*
 * Shows the out-of-hours bottom sheet as Compose content inside a non-swipeable list item and
 * routes its dismissal to the adapter listener.
 */
package au.com.valrevan.widget.bottomsheet

import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.ComposeNotSwipeableItem
import au.com.valrevan.recyclerview.viewholder.ComposeItemNotSwipableViewHolder
import bottomsheet.ActionBase
import widget.checkbox.OutOfHoursBottomSheet
import widget.checkbox.SerializableMarker

class OutOfHoursBottomSheetItem(private val outOfHoursBottomSheetItemData: SerializableMarker) : ComposeNotSwipeableItem<SerializableMarker>(item = outOfHoursBottomSheetItemData){

    override fun onBindViewHolder(holder: ComposeItemNotSwipableViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setMqContent {
            // Dismissing the sheet calls perform() only when the listener's get() returns an
            // ActionBase; with any other value, dismissal triggers nothing here.
            OutOfHoursBottomSheet(
                outOfHoursBottomSheetItemData = null,
                onDismissRequest = {
                    (itemAdapterListener.get() as? ActionBase)?.perform()
                }

            )
        }
    }
}
