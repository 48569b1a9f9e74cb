/*
 * Inflates the action row layout and copies one BottomSheetButtonItemData onto its button and
 * container on each bind. A click reports the item's sheetId to the adapter listener, and margins
 * are resolved from dimension resources. The button properties and all four margins are written on
 * every bind, so none of them carries over from an earlier item when a row is recycled.
 */
package au.com.valrevan.widget.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.NavigationController
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import app.view.ViewVisibilityUtils
import app.view.binding.ActionRowBinding
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import bottomsheet.IndexListener

class BottomSheetButtonViewHolder constructor(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<BaseBottomSheetItem>(
        inflater = inflater,
        layoutId = LayoutIds.action_row,
        parent = parent
    ) {

    /**
     * The binding is created once per holder, on first use, from the inflated itemView.
     */
    val binding: ActionRowBinding by lazy { ActionRowBinding.bind(itemView) }

    fun setContent(item: BottomSheetButtonItem.BottomSheetButtonItemData, itemAdapterListener: ItemAdapterListener) {
        // Automation attributes are attached only when the data carries them.
        item.bcCustomAttributes?.let { NavigationController.attachAttributes(it, binding.button) }
        binding.button.apply {
            // setbutton content
            buttonWidth = item.buttonWidth
            buttonSize = item.buttonSize
            buttonHierarchy = item.buttonHierarchy
            isEnabled = item.enabled
            showSpinner = item.showSpinner
            showLeadingIcon = item.showLeadingIcon
            leadingIconId = item.leadingIconId
            showTrailingIcon = item.showTrailingIcon
            trailingIconId = item.trailingIconId

            leadingIconContentDescription = item.leadingIconContentDescription
            trailingIconContentDescription = item.trailingIconContentDescription
            label = item.label
            // The label also serves as the test tag, so two buttons with the same label share a
            // tag.
            testTag = item.label

            // A click does something only if the listener's get() returns an IndexListener; any
            // other value makes the click do nothing. The sheetId is the one captured from this
            // bind's data.
            setOnClickListener {
                (itemAdapterListener.get() as? IndexListener)?.onIndexSelected(item.sheetId)
            }
        }

        binding.layout.apply {
            // set margins
            val topMargin: Int? = item.marginTopResId?.let { context.resources.getDimensionPixelOffset(it) }
            val bottomMargin: Int? = item.marginBottomResId?.let { context.resources.getDimensionPixelOffset(it) }
            val startMargin: Int? = item.marginStartResId?.let { context.resources.getDimensionPixelOffset(it) }
            val endMargin: Int? = item.marginEndResId?.let { context.resources.getDimensionPixelOffset(it) }

            // A missing resource id becomes 0. For example, if only marginTopResId is set, the
            // margins are start 0, top its pixel offset, end 0 and bottom 0.
            ViewVisibilityUtils.setMargins(this, startMargin ?: 0, topMargin ?: 0, endMargin ?: 0, bottomMargin ?: 0)
        }
    }
}
