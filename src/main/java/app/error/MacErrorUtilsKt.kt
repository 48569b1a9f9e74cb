/*
 * Checks, case-insensitively, whether a network failure carries MAC_LOCKED as its message.
 */
package app.error

import com.valrevan.service.api.exception.NetworkMacServiceThrowable

fun Throwable.isMacLocked(): Boolean {
    return (this as? NetworkMacServiceThrowable)?.errorMessage.equals("MAC_LOCKED", ignoreCase = true)
}
