/*
 * Banner item for an error message string: the holder is inflated on create, and on bind it
 * receives the message and the adapter listener.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.ErrorBannerViewHolder

/**
 * @param message Error message
 */
open class ErrorBannerItem(
    message: String
) : BaseItem<String, ErrorBannerViewHolder>(message) {

    /**
     * A fixed constant id, so every banner of this class and any subclass that keeps this method
     * shares it, whatever the message.
     */
    override fun getId() = -529697689L

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ErrorBannerViewHolder =
        ErrorBannerViewHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: ErrorBannerViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this.item, itemAdapterListener)
    }
}
