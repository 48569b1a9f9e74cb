/*
 * Binds a message card whose text colour and background come from the item's style set, then makes
 * the card root report taps as a position click to the current listener. Each bind resets the
 * colour, text, background and click handler, so a recycled card carries none of these over from
 * its previous item.
 */
package au.com.valrevan.recyclerview.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import app.res.ViewIds
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.MessageCardItem
import tracing.ClickTracer
class MessageCardViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder<MessageCardItem>(inflater, LayoutIds.item_message_card, parent){

    private val mTxt: TextView by lazy { itemView.findViewById<TextView>(ViewIds.txt_message) }
    private val mRootView: View by lazy { itemView.findViewById<View>(ViewIds.root_view)}

    fun setContent(item: MessageCardItem, itemAdapterListener: ItemAdapterListener) {
        // The style set holds resource ids, which are resolved against the row's context here; an
        // id that does not resolve makes ContextCompat throw Resources.NotFoundException.
        mTxt.setTextColor(ContextCompat.getColor(itemView.context, item.styleSet.txtColor))
        mTxt.text = item.message
        mRootView.setBackground(ContextCompat.getDrawable(itemView.context, item.styleSet.bgDrawable))

        mRootView.setOnClickListener {
            ClickTracer.onClickEnter(it)
            // The finally block keeps the exit trace paired with the enter trace even if onClick
            // throws.
            try {
                var dashboardListener = itemAdapterListener.get()
                dashboardListener?.onClick(adapterPosition)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
