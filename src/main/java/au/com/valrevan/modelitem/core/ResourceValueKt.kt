/*
 * Resolves a ResourceValue against a Context: attribute IDs are looked up in the current theme,
 * plain IDs pass through unchanged, and colors resolve the ID first before loading it.
 */
package au.com.valrevan.modelitem.core

import android.content.Context
import androidx.core.content.ContextCompat
import au.com.valrevan.utils.getThemeAttributeData
import au.com.valrevan.utils.getThemeAttributeResourceId

fun fromResourceId(id: Int) = ResourceValue(id)

fun fromAttribute(id: Int) = ResourceValue(id, true)

fun ResourceValue.resolveResourceId(context: Context): Int {
    return if (isAttribute) context.getThemeAttributeResourceId(id) else id
}

fun ResourceValue.resolveDimension(context: Context): Int {
    // A plain ID is returned as-is here, so it is treated as the dimension value itself rather
    // than looked up.
    return if (isAttribute) context.getThemeAttributeData(id) else id
}

fun ResourceValue.resolveColor(context: Context): Int {
    return ContextCompat.getColor(context, resolveResourceId(context))
}
