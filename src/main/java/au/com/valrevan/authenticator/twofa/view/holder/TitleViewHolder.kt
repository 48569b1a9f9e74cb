/*
 * Binds a TitleItem to a title and a subtitle text view in the list_title layout, and looks both
 * views up lazily on first access. When showStart is set, both texts align to the start, and a
 * missing subtitle is blanked and hidden. Otherwise gravity stays as inflated, and a subtitle is
 * set and shown only if one is present. Last, the title is marked or unmarked as an accessibility
 * heading.
 */
package au.com.valrevan.authenticator.twofa.view.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valrevan.authenticator.R.id as Ids
import au.com.valrevan.authenticator.R.layout as Layouts
import au.com.valrevan.authenticator.twofa.view.item.TitleItem
import app.callbacks.BaseViewHolder
import app.text.setHeading

class TitleViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<TitleItem>(inflater, Layouts.list_title, parent) {

    private val txtTitle: TextView by lazy { itemView.findViewById(Ids.txt_heading_1) }
    private val txtSubTitle: TextView by lazy { itemView.findViewById(Ids.txt_paragraph_1) }

    internal fun setContent(titleItem: TitleItem) {
        txtTitle.setText(titleItem.item.title)
        if (titleItem.item.showStart) {
            txtTitle.gravity = Gravity.START
            txtSubTitle.gravity = Gravity.START
            txtSubTitle.visibility =
                if (titleItem.item.subTitle != null) View.VISIBLE else View.GONE
            txtSubTitle.text = titleItem.item.subTitle ?: ""
        } else {
            titleItem.item.subTitle?.let {
                txtSubTitle.setText(it)
                txtSubTitle.visibility = View.VISIBLE
            }
        }
        txtTitle.setHeading(titleItem.item.isAccessibilityHeading)
    }
}
