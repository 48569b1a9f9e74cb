package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that inflates its own layout into the parent list, unattached; the item of type [T]
 * binds it through the holder's own setContent.
 */
abstract class BaseViewHolder<T>(inflater: LayoutInflater, @LayoutRes layoutId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false))
