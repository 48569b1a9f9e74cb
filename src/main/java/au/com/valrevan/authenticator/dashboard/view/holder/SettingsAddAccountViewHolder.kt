/*
 * Shows the add-account row from a ListContainerBinding and forwards taps on its list layout to an
 * AddAccountListener.
 */
package au.com.valrevan.authenticator.dashboard.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.authenticator.dashboard.view.item.SettingsAddAccountItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import app.ui.binding.ListContainerBinding

class SettingsAddAccountViewHolder private constructor(private val binding: ListContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(ListContainerBinding.inflate(layoutInflater, parent, false))

    fun setContent(
        item: SettingsAddAccountItem,
        itemAdapterListener: ItemAdapterListener
    ) {
        // This is resolved once per bind. When the adapter listener is not an AddAccountListener,
        // the cast gives null and tapping does nothing.
        val listener = itemAdapterListener.get() as? AddAccountListener
        binding.listLayout.setOnClickListener {
            listener?.onAddAccount()
        }
    }

    /**
     * Whatever the ItemAdapterListener returns must implement this for the row tap to have any
     * effect.
     */
    interface AddAccountListener {
        fun onAddAccount()
    }
}
