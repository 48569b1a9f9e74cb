package ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing to view items (i.e margins between views)
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Creates an instance by resolving the given dimension resource id.
     *
     * @param context the context used to resolve dimension resource.
     * @param dimenResId a dimension resource id.
     */
    constructor(context: Context, @DimenRes dimenResId: Int) :
            this(context.resources.getDimensionPixelSize(dimenResId))

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Replaces every side the super call set. Neighbouring items get double spacing, e.g. 8px
        // gives a 16px gap.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
