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
            titleText.setText(paymentDetailsItem.item.title)
            subtitleText.setText(paymentDetailsItem.item.subtitle)
            // The enabled flag decides both the click handler and the pulse animation below.
            container.isEnabled = paymentDetailsItem.item.isEnabled
            when (container.isEnabled) {
                // A click clears any animation on the subtitle, then reports the position. The
                // listener is fetched at click time, and a null from get() drops the click.
                true -> container.setOnClickListener {
                    subtitleText.clearAnimation()
                    itemAdapterListener.get()?.onClick(adapterPosition)
                }
            }
            when (container.isEnabled) {
                // The pulse animator is loaded and started on the subtitle only for enabled rows.
                true -> AnimatorInflater.loadAnimator(subtitleText.context, DimenValues.pulseAnimator).apply {
                    setTarget(subtitleText)
                    start()
                }
            }
        }
    }
}
