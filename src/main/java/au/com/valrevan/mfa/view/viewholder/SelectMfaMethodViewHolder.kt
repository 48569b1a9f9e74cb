/*
 * Binds one choice in a list of challenge types. It shows the type's label, checks the box when
 * the item is selected, and on a tap passes the type to the listener's current target if that
 * target is a ChallengeTypeHandler.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res2.IdRes
import app.res2.LayoutRes
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.item.SelectMfaMethodItem
import mfa.challenge.ChallengeTypeHandler
import mfa.challenge.toLabel

class SelectMfaMethodViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<SelectMfaMethodItem>(inflater, LayoutRes.layoutSelectMfaMethod, parent) {

    private val txtName: TextView by lazy { itemView.findViewById(IdRes.txtName) as TextView }
    private val checkbox: CheckBox by lazy { itemView.findViewById(IdRes.checkbox) as CheckBox }

    internal fun setContent(item: SelectMfaMethodItem, itemAdapterListener: ItemAdapterListener) {
        txtName.text = item.challengeType.toLabel()
        checkbox.isChecked = item.isSelected

        // The checked state comes only from the item; a tap hands the type on instead of toggling
        // the box here.
        itemView.setOnClickListener {
            val target = itemAdapterListener.get()
            if (target is ChallengeTypeHandler) {
                target.handle(item.challengeType)
            }
        }
    }
}
