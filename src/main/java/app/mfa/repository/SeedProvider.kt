/*
 * Supplies a seed string, optionally by name, and resets it reactively.
 */
package app.mfa.repository

import io.reactivex.Completable
import io.reactivex.Single

interface SeedProvider {
    fun getSeed(name: String? = null): Single<String>
    fun resetSeed(): Completable
}
