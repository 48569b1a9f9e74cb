/*
 * Binds an error message into a full-width row and makes the whole row tappable. A tap is reported
 * with the row's adapter position to whichever listener itemAdapterListener yields at that moment.
 * Each bind replaces the text and the click handler.
 */
package au.com.valrevan.recyclerview.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import app.res.ViewIds
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.ErrorFullWidthItem
import tracing.ClickTracer
class ErrorTryAgainViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder<ErrorFullWidthItem>(inflater, LayoutIds.item_error_try_again, parent) {

    private val mTxt: TextView by lazy { itemView.findViewById<TextView>(ViewIds.txt_message) }
    private val mRootView: View by lazy { itemView.findViewById<View>(ViewIds.root_view)}

    fun setContent(error:String, itemAdapterListener: ItemAdapterListener) {
        mTxt.text = error

        mRootView.setOnClickListener {
            // The enter call is paired with the exit call in finally, so the exit still runs if
            // onClick throws.
            ClickTracer.onClickEnter(it)
            try {
                var dashboardListener = itemAdapterListener.get()
                // adapterPosition is read at tap time, so it reflects moves since binding; a null
                // listener turns the tap into a no-op.
                dashboardListener?.onClick(adapterPosition)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
