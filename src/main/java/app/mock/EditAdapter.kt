/*
 * Shows a list of strings as clickable rows in a RecyclerView and reports the tapped string to a
 * single registered listener. Data comes in through update, rows are bound from the current list,
 * and each click runs between begin and end calls to ClickTracer before it reaches the listener.
 */
package app.mock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tracing.ClickTracer
import au.com.valrevan.mock.EditViewHolder

class EditAdapter : RecyclerView.Adapter<EditViewHolder>() {

    private var items: List<String> = ArrayList()
    private var listener:
            OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditViewHolder {
        return EditViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: EditViewHolder, position: Int) {
        val item = items.get(position)
        holder.txt.text = item;
        // A fresh listener is attached on each bind, so a recycled holder reports the string at
        // its current position rather than an earlier one.
        holder.txt.setOnClickListener { v ->
            dispatchClick(this, item, v)
        }
    }

    companion object {
        // Wraps the click handling in begin/end calls of the click tracer.
        private fun dispatchClick(adapter: EditAdapter, item: String, v: View) {
            ClickTracer.onClickEnter(v)
            try {
                notifyClick(adapter, item, v)
            } finally {
                // This runs in finally, so the exit call is made even when the listener throws.
                ClickTracer.onClickExit()
            }
        }

        private fun notifyClick(adapter: EditAdapter, item: String, v: View) {
            // With no listener registered, the click is still traced but is otherwise dropped.
            adapter.listener?.onItemClick(item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        listener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    fun update(items: List<String>) {
        this.items = items;
        // The whole list is redrawn because no diff between the old and new items is computed.
        notifyDataSetChanged();
    }

}
