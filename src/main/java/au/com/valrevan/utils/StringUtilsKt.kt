package au.com.valrevan.utils

import au.com.valrevan.utils.DateUtils2.toTitleCase

/**
 * Only delegates to toTitleCase; the receiver may be null.
 */
fun String?.sanitize() =
    this.toTitleCase()

/**
 * A text that is there stays there: the same title case, as non-null.
 */
@JvmName("sanitizeNonNull")
fun String.sanitize(): String = (this as String?).sanitize()!!
