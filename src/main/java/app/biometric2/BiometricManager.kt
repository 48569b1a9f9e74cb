/*
 * Declares biometric checks and RxJava Completable operations that enable, disable or reset
 * biometric sign-in.
 */
package app.biometric2

import io.reactivex.Completable

interface BiometricManager {
    fun isUsable(): Boolean
    fun isEnabled(): Boolean
    fun needsMigration(): Boolean
    fun isCompromised(): Boolean
    fun enable(): Completable
    fun canEnable(): Boolean
    fun disable(): Completable
    fun reset(): Completable
}
