/*
 * Inflates the EDIT_ITEM row layout for a RecyclerView and holds its title text view.
 */
package au.com.valrevan.mock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mock.LayoutIds
import app.mock.ViewIds

class EditViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
    inflater.inflate(
        LayoutIds.EDIT_ITEM, parent, false
    )
) {
    /**
     * Looked up once at construction; the cast throws if TXT_TITLE is missing or not a TextView.
     */
    var txt: TextView =
        itemView.findViewById<View>(ViewIds.TXT_TITLE) as TextView
}
