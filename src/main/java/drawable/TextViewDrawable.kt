package drawable

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Puts [iconResId] at the start of the text, sized to [sizeResId] and tinted with [tintResId]
 * when one is given; a null icon clears the compound drawables.
 */
fun TextView.setTextViewDrawable(
    context: Context,
    @DrawableRes iconResId: Int?,
    @ColorRes tintResId: Int?,
    @DimenRes sizeResId: Int
) {
    val icon = iconResId?.let { ContextCompat.getDrawable(context, it)?.mutate() }
    if (icon != null) {
        val size = context.resources.getDimensionPixelSize(sizeResId)
        icon.setBounds(0, 0, size, size)
        if (tintResId != null) {
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, tintResId))
        }
    }
    setCompoundDrawablesRelative(icon, null, null, null)
}
