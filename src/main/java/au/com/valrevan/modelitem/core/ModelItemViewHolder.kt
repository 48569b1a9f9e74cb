/*
 * Plain holder for the view the renderer supplies, carrying no state of its own.
 */
package au.com.valrevan.modelitem.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ModelItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
