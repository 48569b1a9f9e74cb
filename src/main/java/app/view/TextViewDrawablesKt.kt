/*
 * Puts a drawable from a resource on the left of a TextView, wrapped by OffsetDrawable with an
 * optional tint, or clears every compound drawable when no resource is given.
 */
package app.view

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.widget.OffsetDrawable

fun TextView.setDrawables(context: Context, @DrawableRes drawableRes: Int?, @ColorRes tintRes: Int? = ColorIds.drawableTint , @DimenRes paddingRes: Int? = null) {
    // Padding changes only when a dimension is given; null keeps the current padding.
    paddingRes?.let {
        compoundDrawablePadding = context.resources.getDimensionPixelSize(it)
    }

    when (drawableRes) {
        // A null resource removes all four compound drawables, not just the left one.
        null -> {
            setCompoundDrawables(null, null, null, null)
        }
        else -> {
            val drawable = ContextCompat.getDrawable(context, drawableRes)
            // If the resource yields no drawable the function returns and the drawables stay as
            // they were, though any padding set above stays applied.
            val icon = drawable?.let {
                it
            } ?: return
            // A null tint resource passes a null tint to OffsetDrawable.wrap.
            val tint = tintRes?.let { ContextCompat.getColor(context, it) }
            val wrappedDrawable = OffsetDrawable.wrap(icon, tint)
            setCompoundDrawables(wrappedDrawable, null, null, null)
        }
    }
}
