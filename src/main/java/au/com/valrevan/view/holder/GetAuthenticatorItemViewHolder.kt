/*
 * A list view holder for an action card whose texts, icon and click handlers come from setContent.
 * Each call binds the item view, fills the views, and wires both click callbacks so ClickTracer
 * records enter and exit around them.
 */
package au.com.valrevan.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.BaseViewHolder
import tracing.ClickTracer
import app.res.LayoutIds
import app.view.binding.CardActionBinding
import au.com.valrevan.view.item.GetAuthenticatorItem

class GetAuthenticatorItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<GetAuthenticatorItem>(inflater, LayoutIds.itemGetAuthenticator, parent) {

    fun setContent(
        title: String,
        content: CharSequence,
        icon: Int,
        buttonText: String,
        onContentClicked: () -> Unit,
        onButtonClicked: () -> Unit
    ) {

        // A binding is created from itemView on every call, so calling setContent again replaces
        // all texts and both listeners.
        with(CardActionBinding.bind(itemView)) {

            // The title goes into subtitleText and the content into titleText.
            subtitleText.setText(title)

            // this.icon is the binding's view, because the icon parameter shadows it.
            this.icon.setImageResource(icon)

            titleText.text = content

            // Each click is reported to the tracer around the callback
            titleText.setOnClickListener {

                ClickTracer.onClickEnter(it)
                // Exit is reported even when the callback throws, and the throwable is then
                // rethrown. Every enter therefore gets a matching exit.
                try {
                    onContentClicked()
                    ClickTracer.onClickExit()
                } catch (e: Throwable) {
                    ClickTracer.onClickExit()
                    throw e
                }
            }

            actionButton.text = buttonText

            // The button uses the same enter/exit pattern around onButtonClicked.
            actionButton.setOnClickListener {

                ClickTracer.onClickEnter(it)
                try {
                    onButtonClicked()
                    ClickTracer.onClickExit()
                } catch (e: Throwable) {
                    ClickTracer.onClickExit()
                    throw e
                }
            }
        }
    }
}
