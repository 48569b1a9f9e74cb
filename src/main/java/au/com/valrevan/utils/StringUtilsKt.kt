package au.com.valrevan.utils

import au.com.valrevan.utils.DateUtils2.toTitleCase

/**
 * Only delegates to toTitleCase; the receiver may be null.
 */
fun String?.sanitize() =
    this.toTitleCase()
