/*
 * Sets single-line mode from the flag and always ellipsizes at the end.
 */
package app.widget

import android.text.TextUtils
import android.widget.TextView

fun TextView.setSingleLineEllipsize(singleLine: Boolean) {
    isSingleLine = singleLine
    ellipsize = TextUtils.TruncateAt.END
}
