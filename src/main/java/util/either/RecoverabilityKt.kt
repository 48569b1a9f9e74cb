package util.either

import java.util.concurrent.CancellationException

/**
 * Fatal throwables (VM errors, thread death, interrupts, linkage errors and cancellation) are not recoverable.
 */
internal fun isRecoverable(t: Throwable): Boolean = when (t) {
    is VirtualMachineError,
    is ThreadDeath,
    is InterruptedException,
    is LinkageError,
    is CancellationException -> false
    else -> true
}
