/*
 * Contract for one row type in a RecyclerView adapter: it reports its view type, creates its own
 * view holder and binds data into it.
 */
package au.com.valrevan.chainreaction.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

@Keep
interface AdapterItem<VH: RecyclerView.ViewHolder> {

    fun getItemType(): Int

    /**
     * Builds a new view holder of type VH; binding happens separately in onBindViewHolder, with
     * the listener that forwards user actions.
     */
    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) : VH

    fun onBindViewHolder(viewHolder: VH, listener: ItemAdapterListener)
}
