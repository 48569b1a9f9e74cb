package io

import java.io.Closeable

/**
 * Closes this [Closeable], if it is not null.
 * - If [cause] is null, an exception thrown by [Closeable.close] is propagated to the caller.
 * - Otherwise an exception thrown by [Closeable.close] is added to [cause] as suppressed.
 */
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original failure stays the thrown one; the close failure is only attached.
            cause.addSuppressed(closeException)
        }
}
