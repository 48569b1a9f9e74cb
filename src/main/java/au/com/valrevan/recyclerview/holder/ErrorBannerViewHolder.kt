/*
 * Shows an error string in the message text view of a banner row.
 */
package au.com.valrevan.recyclerview.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import app.res.ViewIds
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.ErrorBannerItem

class ErrorBannerViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder<ErrorBannerItem>(inflater, LayoutIds.item_error_banner, parent) {

    private val mTxt: TextView by lazy { itemView.findViewById<TextView>(ViewIds.txt_message) }

    /**
     * Only the text is set here; no click handler is attached, so taps on the banner produce no
     * callback.
     */
    fun setContent(error:String, itemAdapterListener: ItemAdapterListener) {
        mTxt.text = error
    }
}
