package au.com.valrevan.utils

/** The value of a successful call, or null when it threw. */
fun <T> Result<T>.valueOrNull(): T? = getOrNull()
