package app.payment2

/**
 * Wraps the given throwable as its cause.
 */
class WrappedThrowable(throwable: Throwable) : Throwable(throwable)
