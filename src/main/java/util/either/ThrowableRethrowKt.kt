/*
 * Returns a recoverable throwable unchanged and throws a fatal one at once.
 */
package util.either

internal fun Throwable.rethrowIfFatal(): Throwable = if (!isRecoverable) throw this else this
