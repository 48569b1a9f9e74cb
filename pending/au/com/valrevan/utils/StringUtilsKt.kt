package au.com.valrevan.utils

/**
 * Only delegates to toTitleCase; the receiver may be null.
 */
fun String?.sanitize() =
    this.toTitleCase()
