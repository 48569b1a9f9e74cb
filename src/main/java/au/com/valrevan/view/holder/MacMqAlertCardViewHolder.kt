/*
 * Binds an MqAlert row. It copies the heading, text, type and both button labels into the view,
 * then applies optional margins. When the adapter listener's target implements
 * ButtonClickCallbacks, both buttons report taps to it along with the item data bound here. If the
 * target does not implement it, the button listeners are not set.
 */
package au.com.valrevan.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.view.item.MacMqAlertCardItem
import app.view.binding.MqAlertBinding
import app.callbacks.BaseViewHolder
import res.R
import tracing.ClickTracer
import app.view.setMargins2

class MacMqAlertCardViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<MacMqAlertCardItem>(inflater, R.layout.mq_alert, parent) {

    private val binding = MqAlertBinding.bind(itemView)

    fun setContent(item: MacMqAlertCardItem.ItemData, itemAdapterListener: ItemAdapterListener) {
        binding.alert.heading = item.heading
        binding.alert.text = item.text
        binding.alert.alertType = item.alertType
        binding.alert.button1Label = item.button1Label
        binding.alert.button2Label = item.button2Label
        // Additional margin with null checks
        val topMargin = item.marginTopRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0
        val leftMargin = item.marginStartRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0
        val rightMargin = item.marginEndRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0
        val bottomMargin = item.marginBottomRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0

        // All four margins are applied only when a start margin resource is present; top, end or
        // bottom alone are ignored.
        item.marginStartRes?.let {
            binding.alert.setMargins2(leftMargin, topMargin, rightMargin, bottomMargin)
        }

        (itemAdapterListener.get() as? ButtonClickCallbacks)?.let { callback ->
            binding.alert.setButton1OnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    // Passes the item captured at this bind, so the callback receives the data the
                    // row currently shows.
                    callback.onButton1Click(item)
                } finally {
                    ClickTracer.onClickExit()
                }

            }
            binding.alert.setButton2OnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    callback.onButton2Click(item)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    /**
     * The listener's target implements this to receive taps on the two alert buttons with their
     * item data.
     */
    interface ButtonClickCallbacks {
        fun onButton1Click(item: MacMqAlertCardItem.ItemData)
        fun onButton2Click(item: MacMqAlertCardItem.ItemData)
    }
}
