/*
 * Defines a sync contract that skips work when already synced, and otherwise fetches one result
 * and saves it.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable
import io.reactivex.Single

interface EntitySynchronizer<SyncResult> {
    fun sync(): Completable {
        // isSynced is read when sync() is called, not when the Completable is subscribed.
        return if (isSynced) {
            Completable.complete()
        } else {
            // An error from syncFunction ends the Completable before saveFunction runs.
            syncFunction().flatMapCompletable { saveFunction(it) }
        }
    }

    val isSynced: Boolean

    fun syncFunction(): Single<out SyncResult>

    fun saveFunction(syncResult: SyncResult): Completable
}
