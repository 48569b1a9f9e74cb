/*
 * Resolves the theme attribute named isNtbFlow and returns true only for a boolean whose data is 1
 * or -1.
 */
package mqui.compose

import android.content.Context
import android.util.TypedValue

fun Context.isNtbFlow(): Boolean =
    resources.getIdentifier("isNtbFlow", "attr", packageName).let {
        TypedValue().run {
            getTheme().resolveAttribute(it, this, true) &&
                 (type == TypedValue.TYPE_INT_BOOLEAN) &&
                 (data == -1 || data == 1)
        }
    }
