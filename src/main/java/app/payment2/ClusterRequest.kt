/*
 * Deduplicates in-flight requests by tag. Callers asking for a tag while its request is live get
 * the same shared observable, and the entry is removed once that stream terminates or is disposed.
 */
package app.payment2

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class ClusterRequest(
    private val map: ConcurrentHashMap<String, Observable<*>> = ConcurrentHashMap(),
    private val scheduler: Scheduler = Schedulers.io()
) {
    private fun removeKey(key: String) {
        map.remove(key)
    }

    fun <T> run(withTag: String, request: () -> Observable<T>): Observable<T> {
        // Holding the lock makes the check and the insert one step, so two concurrent callers
        // cannot both start the request for one tag.
        synchronized(map) {
            val cached = map[withTag]
            if (cached != null) {
                // The cast assumes every caller of a given tag expects the same T.
                @Suppress("UNCHECKED_CAST")
                return cached as Observable<T>
            }
            val newObservable = request.invoke()
                .subscribeOn(scheduler)
                .doFinally { removeKey(withTag) }
                .share()
            map[withTag] = newObservable
            return newObservable
        }
    }

    fun <T> shareSingle(withTag: String, request: () -> Single<T>): Single<T> {
        return run(withTag) { request.invoke().toObservable() }.singleOrError()
    }
}
