package views

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Puts [iconResId] at the start of the text, tinted with [tintResId] when one is given; a null
 * icon clears the compound drawables.
 */
fun TextView.setCompoundIcon(context: Context, @DrawableRes iconResId: Int?, @ColorRes tintResId: Int?) {
    val icon = iconResId?.let { ContextCompat.getDrawable(context, it)?.mutate() }
    if (icon != null && tintResId != null) {
        DrawableCompat.setTint(icon, ContextCompat.getColor(context, tintResId))
    }
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
}
