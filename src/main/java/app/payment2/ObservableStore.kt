/*
 * Wraps ObjectConfigStore in RxJava types. Reads are deferred until subscription, and writes can
 * run directly, through a Consumer or inside a Completable. watchWithRefresh merges a live watch,
 * a one-shot freshness check and a delegate refresh into a single stream of wrapped models.
 */
package app.payment2

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class ObservableStore(private val repository: ObjectConfigStore) {
    operator fun <T> get(`object`: Class<T>, key: String): Observable<T> {
        return Observable.defer {
            // Looked up on subscription; a missing value completes empty.
            val value = repository.getObject(`object`, key)
            if (value == null) Observable.empty() else Observable.just(value)
        }
    }

    /**
     * When no value is stored, this emits default once instead of completing empty.
     */
    fun <T> getOrDefault(`object`: Class<T>, key: String, default: T): Observable<T> {
        return get(`object`, key).defaultIfEmpty(default)
    }

    /**
     * The Boolean from put is discarded, so a failed write is not reported.
     */
    fun <T> consumerFor(key: String): Consumer<T> {
        return Consumer { value: T
            ->
            storeValue(
                key,
                value
            )
        }
    }

    fun <T> put(key: String, value: T): Boolean {
        return repository.putValue(key, value)
    }

    private fun <T> storeValue(key: String, value: T) {
        put(key, value)
    }

    /**
     * The write runs on each subscription, not when putCompletable is called, and completes
     * whatever put returns.
     */
    fun <T> putCompletable(key: String, value: T): Completable {
        return Completable.defer { storeCompletable(key, value) }
    }

    private fun <T> storeCompletable(key: String, value: T): CompletableSource {
        put(key, value)
        return Completable.complete()
    }

    fun remove(key: String) {
        repository.remove(key)
    }

     fun <T> watch(`object`: Class<T>, key: String): Observable<T> {
        return repository.observeObject(`object`, key)
    }

    fun <T : ResponseModel> watchWithRefresh(
        `object`: Class<T>,
        key: String, delegateRefresh: () -> Observable<T>, since: Long
    ): Observable<ModelWrapper<T>> {
        // Holds the latest refresh error for wrapModel; EmptyThrowable marks the no-error state.
        val throwable = BehaviorSubject.createDefault<Throwable>(EmptyThrowable())
        val watched = watch(`object`, key)
        // A watch error deletes the stored key and is logged, then still propagates downstream.
        val doOnError: Observable<T> = watched.doOnError(onError(key))
        val watchedData: Observable<T> = doOnError.doOnNext {
            // Only an up-to-date value clears a recorded error, so stale watched values leave it
            // in place.
            if (it.isUpToDate(since) && throwable.value !is EmptyThrowable) {
                throwable.onNext(EmptyThrowable())
            }
        }
        // Use the stored value while it is up to date, otherwise refresh through the delegate
        val cachedRefresh = get(`object`, key)
            .filter {
                it.isUpToDate(since)
            }
            .switchIfEmpty(Observable.defer { refreshOnError(delegateRefresh, throwable) })

        // distinctUntilChanged drops a value equal to the one just emitted, such as the same model
        // arriving from both sources back to back.
        val data = Observable.merge(watchedData, cachedRefresh)
            .distinctUntilChanged()
        return data.wrapModel(throwable)
    }

    private fun <T : ResponseModel> refreshOnError(
        delegateRefresh: () -> Observable<T>,
        throwable: BehaviorSubject<Throwable>
    ): Observable<T> {
        // A failed refresh records its exception and then completes empty, so the merged stream
        // carries on with the watch alone; each successful emission resets the error.
        return delegateRefresh()
            .doOnError { exception: Throwable ->
                throwable.onNext(
                    exception
                )
            }
            .doOnNext { throwable.onNext(EmptyThrowable()) }
            .onErrorResumeNext(Observable.empty<T>())
    }

    private fun onError(key: String): Consumer<Throwable> {
        return Consumer { throwable: Throwable ->
            remove(key)
            Timber.e(throwable, "watch(`object`, key) threw exception; removed key $key")
        }
    }

}
