/*
 * Formats a file message: the file, then " -> target" and ": reason" when each is non-null.
 */
package io

import java.io.File

internal fun formatFileMessage(file: File, target: File?, reason: String?): String {
    val sb = StringBuilder(file.toString())
    if (target != null)
        sb.append(" -> $target")
    if (reason != null)
        sb.append(": $reason")
    return sb.toString()
}
