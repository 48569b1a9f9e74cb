/*
 * RecyclerView adapter that shows one row per selection, with its name, its index followed by ms,
 * and its chosen file name. It forwards edit-button taps to a single registered listener, keeps
 * the list passed to update by reference, and redraws every row on each update.
 */
package app.mock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.mock.SelectionViewHolder
import tracing.ClickTracer
class SelectionAdapter: RecyclerView.Adapter<SelectionViewHolder>() {

    private var selections = mutableListOf<RequestSelection>()
    private var itemClickListener: OnItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {

        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return SelectionViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {

        val selection = selections[position]

        selection.apply {
            holder.mTxtTitle.text = name
            // E.g. index 200 and newFileName "ok.json" render as "200ms | ok.json".
            holder.mTxtOptions.text = "${index}ms | ${newFileName}"
            // Set on every bind, replacing the listener a recycled holder carried for its previous
            // row; with no listener registered, a tap is ignored.
            holder.mBtnEdit.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    itemClickListener?.onItemClick(holder.itemView, selection)
                    ClickTracer.onClickExit()
                } catch (t: Throwable) {
                    ClickTracer.onClickExit()
                    throw t
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return selections.size
    }

    fun update(selections: MutableList<RequestSelection>) {
        this.selections = selections
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, selection: RequestSelection)
    }
}
