/*
 * ButtonItem wraps ButtonItemData for the shared item adapter: it supplies a row id, creates its
 * view holder and has the holder style the button on each bind. On bind the holder sets the text,
 * background, colour, width and top margin from the data, then wires the tap to whatever listener
 * the adapter listener holds at tap time.
 */
package au.com.valrevan.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.Px
import app.callbacks.BaseViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import res.R
import java.io.Serializable

/**
 * A list row with one button; a tap hands the button's id to a [StringConsumer] listener (the MFA
 * screen passes it to its presenter's setReference).
 */
class ButtonItem(data: ButtonItemData) : BaseItem<ButtonItem.ButtonItemData, ButtonItem.ButtonViewHolder>(data) {

    /**
     * PRIMARY_FULL_WIDTH gets the filled background, the primary text colour and full width;
     * ACTION gets a transparent background and wraps its text.
     */
    enum class Style { PRIMARY_FULL_WIDTH, ACTION }

    /**
     * Serializable so the data can travel in saved state; topMargin is in pixels and defaults to
     * 0.
     */
    data class ButtonItemData(val id: String, val text: String, val style: Style, @Px val topMargin: Int = 0) : Serializable

    /**
     * Derived from the class name plus the data id, so two buttons with the same data id get the
     * same row id.
     */
    override fun getId(): Long = (javaClass.simpleName + item.id).hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) = ButtonViewHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: ButtonViewHolder, itemAdapterListener: ItemAdapterListener) =
        holder.setContent(item, itemAdapterListener)

    class ButtonViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<ButtonItem>(inflater, R.layout.item_button, parent) {
        // Looked up once per holder on first use, then reused on every rebind.
        private val button: Button by lazy { itemView.findViewById<Button>(R.id.button) }

        fun setContent(data: ButtonItemData, itemAdapterListener: ItemAdapterListener) {
            button.text = data.text
            val primary = data.style == Style.PRIMARY_FULL_WIDTH
            // Both branches set every property, so a recycled holder never keeps the previous
            // row's style.
            button.setBackgroundResource(if (primary) R.drawable.button_primary_background else android.R.color.transparent)
            button.setTextColor(button.context.getColor(if (primary) R.color.button_primary_text else R.color.button_action_text))
            // The cast expects the button's parent in item_button to be a FrameLayout; any other
            // params type throws ClassCastException.
            button.layoutParams = (button.layoutParams as FrameLayout.LayoutParams).apply {
                width = if (primary) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = data.topMargin
            }
            // The listener is fetched when the tap happens; if it is not a StringConsumer, the tap
            // does nothing.
            button.setOnClickListener { (itemAdapterListener.get() as? StringConsumer)?.accept(data.id) }
        }
    }
}
