/*
 * Binds a pagination error row in the list: it shows the icon from the row's data and forwards
 * taps to the adapter listener's target. Whatever the listener's get() returns must implement
 * OnClickMfaPaginationErrorItem, because the click handler casts it and any other type makes the
 * cast throw on tap.
 */
package au.com.valrevan.authenticator.mfa.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.authenticator.ResourceIdsW
import app.callbacks.BaseViewHolder
import app.ui.binding.LinearInfoBinding
import au.com.valrevan.authenticator.mfa.view.MfaPaginationErrorItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

class MfaPaginationErrorItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<MfaPaginationErrorItem>(
        inflater, ResourceIdsW.mfaPaginationErrorItem,
        parent
    ) {
    /**
     * Bound lazily, so the binding is created on first use.
     */
    private val binding by lazy { LinearInfoBinding.bind(itemView) }

    fun setContent(
        data: MfaPaginationErrorItem.ErrorIconData,
        itemAdapterListener: ItemAdapterListener
    ) {
        binding.iconView.setImageResource(data.resId)
        binding.root.setOnClickListener {
            (itemAdapterListener.get() as OnClickMfaPaginationErrorItem).onClickError()
        }
    }

    /**
     * Receives taps on the error row.
     */
    interface OnClickMfaPaginationErrorItem {
        fun onClickError()
    }
}
