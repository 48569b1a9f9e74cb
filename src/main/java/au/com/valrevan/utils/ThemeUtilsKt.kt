/*
 * Resolves theme attributes against the Context's current theme, returning raw data, a referenced
 * resource id, or the colour at that id.
 */
package au.com.valrevan.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getThemeAttributeData(@AttrRes attribute: Int): Int {
    val value = TypedValue()
    // Passing true follows references through to the final value.
    theme.resolveAttribute(attribute, value, true)

    return value.data
}

@ColorInt
fun Context.getThemeColor(@AttrRes attribute: Int): Int {
    // The attribute must point at a colour resource, because a literal colour has no resource id
    // to look up.
    return ContextCompat.getColor(this, getThemeAttributeResourceId(attribute))
}

fun Context.getThemeAttributeResourceId(@AttrRes attribute: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attribute, value, true)

    return value.resourceId
}
