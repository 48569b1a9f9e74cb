/*
 * Binds a KeyDoubleValueItem to a row layout: the title, first line and pill fields go into an
 * embedded ImpactRowKeyValueView, while the second line is styled and shown in its own TextView.
 * The whole row reports clicks through the item adapter listener and an optional callback.
 */
package au.com.valrevan.chainreaction.keyvalue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.utils.getThemeAttributeData
import au.com.valrevan.utils.setVisible
import drawable.setTextViewDrawable
import app.res.DimenIds
import app.res.LayoutIds
import app.res.ViewIds
import app.callbacks.BaseViewHolder

class KeyDoubleValueViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<KeyDoubleValueItem>(inflater, LayoutIds.itemKeyDoubleValue, parent) {

    /**
     * Views are looked up on first use and reused each time this holder is bound again.
     */
    private val rowKeyValueView by lazy { itemView.findViewById<ImpactRowKeyValueView>(ViewIds.rowKeyValueView) }
    private val txtValue2 by lazy { itemView.findViewById<TextView>(ViewIds.txtValue2) }
    private val root by lazy { itemView.findViewById<View>(ViewIds.root) }


    fun setContent(
        item: KeyDoubleValueItem,
        itemAdapterListener: ItemAdapterListener,
        function: (() -> Unit)? = null
    ) {
        rowKeyValueView.setContent(
            KeyValueData(
                item.title,
                item.line1,
                showBottomDivider = false,
                pillText = item.pillText,
                pillColor = item.pillColor,
                pillText2 = item.pillText2,
                line1IconResId = item.line1IconResId,
            )
        )

        txtValue2.text = item.line2
        txtValue2.contentDescription = item.line2ContentDescription
        // line2Style is a theme attribute, which is resolved against the view's context to the
        // text appearance style it refers to.
        txtValue2.setTextAppearance(
            txtValue2.context,
            txtValue2.context.getThemeAttributeData(item.line2Style)
        )
        // The text is assigned even when it is blank, so a null or whitespace-only line2 is hidden
        // rather than left unset.
        txtValue2.setVisible(!item.line2.isNullOrBlank())

        txtValue2.setTextViewDrawable(
            root.context,
            item.line2IconResId,
            item.line2IconTintResId,
            DimenIds.iconSize
        )

        // adapterPosition is read when the click happens, not when the row is bound. The listener,
        // if get() returns one, runs before the optional callback.
        root.setOnClickListener {
            itemAdapterListener.get()?.onClick(adapterPosition)
            function?.invoke()
        }
        rowKeyValueView.isEnabled = false
    }

}
