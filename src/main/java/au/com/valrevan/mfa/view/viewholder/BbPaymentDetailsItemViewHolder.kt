/*
 * Shows one payment-detail entry as a title and value row in a RecyclerView, using an
 * IconTitleBinding that the public constructor inflates without attaching to the parent.
 * setContent fills both texts and enables the icon container from the item's isClickable flag.
 * Only a clickable row gets a click handler and a pulsing animation on the subtitle.
 */
package au.com.valrevan.mfa.view.viewholder

import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.IconTitleBinding
import app.res2.DimenValues
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.BbPaymentDetailsItem

class BbPaymentDetailsItemViewHolder private constructor(private val binding: IconTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
            this(IconTitleBinding.inflate(layoutInflater, parent, false))

    internal fun setContent(paymentDetailsItem: BbPaymentDetailsItem, itemAdapterListener: ItemAdapterListener) {
        binding.apply {
            tvTitle.setText(paymentDetailsItem.item.title)
            tvSubTitle.setText(paymentDetailsItem.item.value)
            iconContainer.isEnabled = paymentDetailsItem.item.isClickable
            when (iconContainer.isEnabled) {
                // A click first stops the subtitle pulse, then reports this holder's
                // adapterPosition to whatever listener get() returns; if that is null the click is
                // dropped.
                true -> iconContainer.setOnClickListener {
                    tvSubTitle.clearAnimation()
                    itemAdapterListener.get()?.onClick(adapterPosition)
                }
                false -> Unit
            }
            when (iconContainer.isEnabled) {
                // A new animator is loaded and started on each bind of a clickable item, targeting
                // the subtitle view.
                true -> AnimatorInflater.loadAnimator(tvSubTitle.context, DimenValues.pulseAnimator).apply {
                    setTarget(tvSubTitle)
                    start()
                }
                false -> Unit
            }
        }
    }
}
