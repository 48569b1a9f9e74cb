/*
 * Shows the thank-you title and a details text for a joint invitation. The row comes from the
 * cmaJointSuccess layout inflated by BaseViewHolder, and both text views are looked up lazily. The
 * listener argument is not used.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res2.IdRes
import app.res2.LayoutRes
import app.res2.ResourceIds
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.item.CmaJointSuccessItem

class CmaJointSuccessViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<CmaJointSuccessItem>(inflater, LayoutRes.cmaJointSuccess, parent) {

    /**
     * Looked up on first use, then cached for later binds of this holder.
     */
    private val title by lazy { itemView.findViewById<TextView>(IdRes.title) }
    private val details by lazy { itemView.findViewById<TextView>(IdRes.details) }

    internal fun setContent(data: CmaJointSuccessItem, itemAdapterListener: ItemAdapterListener) {
        data.item.let { item ->
            title.text = itemView.context.getString(ResourceIds.thankYouForInvitingMsg, item.name)
            details.text = item.details
        }
    }
}
