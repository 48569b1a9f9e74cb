/*
 * Holds a loading row whose layout the base class inflates; nothing is bound, so the row shows the
 * layout exactly as inflated.
 */
package au.com.valrevan.recyclerview.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import au.com.valrevan.recyclerview.item.LoadingItem

class LoadingViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<LoadingItem>(inflater, LayoutIds.item_loading, parent)
