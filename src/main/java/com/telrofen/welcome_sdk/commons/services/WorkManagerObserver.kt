/*
 * Turns WorkManager's LiveData of work states into an RxJava stream for one work request. Each
 * subscription registers a LiveData observer that forwards that UUID's WorkInfo updates. The
 * stream completes once the work reaches a finished state (SUCCEEDED, FAILED or CANCELLED).
 */
package com.telrofen.welcome_sdk.commons.services

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.util.UUID

class WorkManagerObserver private constructor() {

    companion object {

        @JvmStatic
        fun observeWork(
            workManager: WorkManager,
            uuid: UUID
        ): Observable<WorkInfo> {
            // All six WorkInfo states are listed, so updates are reported from enqueue through to
            // any terminal state.
            val workQuery = WorkQuery.Builder.fromIds(listOf(uuid))
                .addStates(listOf(
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.RUNNING,
                    WorkInfo.State.SUCCEEDED,
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED)
                )
                .build()

            return Observable.create { emitter ->
                observeState(
                    workManager,
                    workQuery,
                    uuid,
                    emitter
                )
            }
        }

        private fun observeState(
            workManager: WorkManager,
            workQuery: WorkQuery,
            uuid: UUID,
            emitter: ObservableEmitter<WorkInfo>
        ) {
            val data = workManager.getWorkInfosLiveData(workQuery)
            // observeForever must be called on the main thread, so the returned Observable has to
            // be subscribed there.
            data.observeForever(Observer<List<WorkInfo>> {
                val list = it
                if (list.isNullOrEmpty().not()) {
                    list
                        ?.forEach { workInfo ->
                            if (workInfo.id == uuid) {
                                emitter.onNext(workInfo)
                                // After onComplete the emitter drops any further onNext calls, so
                                // later LiveData updates are no longer passed on.
                                if (workInfo.state.isFinished) {
                                    emitter.onComplete()
                                }
                            }
                        }
                }
            })
        }
    }
}
