/*
 * Contract for a soft lock: reset it, record a lockout and observe the lock status.
 */
package app.resourceids

import io.reactivex.Observable

interface SoftLockController {
    fun lock()
    fun recordLockout()
    fun observeLockState(): Observable<LockStatus>

    sealed class LockStatus {
        object Unlocked : LockStatus()
        class LockedUntil(val untilMs: Long) : LockStatus()
        object LockExpired : LockStatus()
    }
}
