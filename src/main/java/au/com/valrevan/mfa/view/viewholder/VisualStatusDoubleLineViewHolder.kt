/*
 * Binds a status row built from three parts: a VisualStatusView, a key-value row holding the
 * header and first value, and a separate text view for an optional second value. The second value
 * gets an accessibility description, which is reformatted when the value is an account number. Its
 * view is hidden when the value is null or blank.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res.ViewIds
import app.res2.IdRes
import app.res2.LayoutRes
import app.text.DurationFormatter
import app.text.isAccountNumber
import au.com.valrevan.chainreaction.keyvalue.ImpactRowKeyValueView
import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import au.com.valrevan.mfa.view.item.VisualStatusDoubleLineItem
import au.com.valrevan.utils.setVisible
import au.com.valrevan.widget.VisualStatusView

class VisualStatusDoubleLineViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : BaseViewHolder<VisualStatusDoubleLineItem>(inflater, LayoutRes.layoutVisualStatusDouble, parent) {

    private val visualStatusView: VisualStatusView by lazy { itemView.findViewById(IdRes.visualStatusView) as VisualStatusView }
    private val rowKeyValueView: ImpactRowKeyValueView by lazy { itemView.findViewById(ViewIds.rowKeyValueView) as ImpactRowKeyValueView }
    private val txtValue2: TextView by lazy { itemView.findViewById(ViewIds.txtValue2) as TextView }

    internal fun setContent(item: VisualStatusDoubleLineItem) {
        val data = item.item
        // The row is built without a divider, and it is disabled below, so taps
        // on it have no effect.
        rowKeyValueView.setContent(KeyValueData(data.header, data.value1, showBottomDivider = false))
        txtValue2.text = data.value2
        // Screen readers get the output of formatBsbAccount only for strings that isAccountNumber
        // accepts. Other values, including null, are read as they are.
        txtValue2.contentDescription = if (data.value2 != null && data.value2.isAccountNumber()) {
            DurationFormatter.formatBsbAccount(data.value2)
        } else {
            data.value2
        }
        txtValue2.setVisible(!data.value2.isNullOrBlank())
        rowKeyValueView.isEnabled = false
        // The status is passed to the VisualStatusView unchanged.
        visualStatusView.setContent(data.status)
    }
}
