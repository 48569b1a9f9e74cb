/*
 * Looks up a boolean theme attribute by name at runtime and returns true only when it resolves and
 * holds a true boolean.
 */
package au.com.valrevan.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun Context.isNtbFlow(): Boolean {
    val attrResourceId = this.resources.getIdentifier("isNtbFlow", "attr", this.packageName)
    val outValue = TypedValue()
    val theme: Resources.Theme = this.theme
    // Passing true follows references to their final value.
    val status = theme.resolveAttribute(attrResourceId, outValue, true)
    // A true boolean attribute resolves to 1 or -1
    val value = if (outValue.type == TypedValue.TYPE_INT_BOOLEAN) {
        outValue.data == 1 || outValue.data == -1
    } else {
        false
    }
    return status && value
}
