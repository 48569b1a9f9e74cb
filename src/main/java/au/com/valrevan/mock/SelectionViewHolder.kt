/*
 * Inflates the SELECTION_ITEM row for a RecyclerView and caches its title, options and edit views
 * once, so binding needs no lookups.
 */
package au.com.valrevan.mock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mock.LayoutIds
import app.mock.ViewIds

class SelectionViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(
    LayoutIds.SELECTION_ITEM, parent, false
)) {
    var mTxtTitle: TextView = itemView.findViewById<View>(ViewIds.TXT_TITLE) as TextView
    var mTxtOptions: TextView = itemView.findViewById<View>(ViewIds.TXT_OPTIONS) as TextView
    /**
     * The edit button must be a TextView or subclass, or this cast throws.
     */
    var mBtnEdit: TextView = itemView.findViewById<View>(ViewIds.BTN_EDIT) as TextView
}
