/*
 * Shows one line of text with an optional bullet, inside a row that BaseViewHolder inflates from
 * the bulletTextRow layout.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.BaseViewHolder
import app.layout.binding.LabelValueBinding
import app.res2.LayoutRes
import au.com.valrevan.mfa.view.item.BulletTextRowItem

class BulletTextViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        BaseViewHolder<BulletTextRowItem>(inflater, LayoutRes.bulletTextRow, parent) {

    /**
     * Binds to the already inflated itemView rather than inflating again.
     */
    val binding = LabelValueBinding.bind(itemView)

    fun setContent(text: String, bulletVisible: Boolean) {
        binding.apply {
            tvValue.text = text
            // tvLabel serves as the bullet; GONE also removes its space, so the text moves to the
            // start.
            tvLabel.visibility = when (bulletVisible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
