/*
 * Contract for clearing entries, checking whether a key is present, and observing a boolean state.
 */
package app.payment2

import io.reactivex.Observable

interface MfaChallenge {
    fun clearAll()
    fun contains(key: String): Boolean
    fun observeState(): Observable<Boolean>
}
