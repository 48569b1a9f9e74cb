package app.payment2

/** Stands in an error stream for "no error": a refresh that succeeded, or none yet. */
class EmptyThrowable : Throwable()
