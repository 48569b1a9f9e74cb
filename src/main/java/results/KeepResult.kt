package results

/** Keeps a [Result] that the caller means to drop, success or failure alike. */
fun <T> Result<T>.keepResult(): Result<T> = this
