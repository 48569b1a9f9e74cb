/*
 * Wraps a Cache in RxJava Singles. getOptional reads a key without ever failing.
 * getCachedOrRefresh builds on it to return a usable cached value, or to fetch a new one and store
 * it through valueConsumer.
 */
package app.cache

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import app.payment2.ResponseModel
import app.payment2.isUpToDate
import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber

class CacheObservables(private val cache: Cache) {

    fun <T : Any> getOptional(clazz: Class<T>, key: String): Single<Optional<T>> {
        return Single.create<Optional<T>> { subscriber ->
            try {
                val value = cache.get(clazz, key)

                // The read runs on subscription, and the disposed check skips emitting to a
                // subscriber that is already gone.
                if (!subscriber.isDisposed) {
                    subscriber.onSuccess(value.toOptional())
                }
            } catch (e: Exception) {
                // Read failures are logged as CacheReadException and emitted as None, so callers
                // see a miss and this Single never errors.
                run {
                    if (!subscriber.isDisposed) {
                        val exception = CacheReadException(e.message, e)
                        Timber.tag("ObservableCache").e(exception)
                        subscriber.onSuccess(None)
                    }
                }

            }
        }
    }

    fun <T : Any> getCachedOrRefresh(clazz: Class<T>, key: String, refresh: Boolean, refreshCall: (cacheValue: T?) -> Single<T>): Single<T> {

        return getOptional(clazz, key).flatMap { value ->
            val cacheObject = value.get()

            // The cached value is used only when it is present, refresh is false, and it is either
            // not a ResponseModel or reports isUpToDate. For example, a stale ResponseModel with
            // refresh false still goes to refreshCall.
            if (cacheObject != null && !refresh && (cacheObject !is ResponseModel || cacheObject.isUpToDate())) {
                Single.just(cacheObject)
            } else {
                // refreshCall receives the cached value, which may be null or stale. Only a
                // successful result is written back under key, and its errors propagate unchanged.
                refreshCall(cacheObject).doOnSuccess(valueConsumer(key))
            }
        }
    }

    fun <T : Any> valueConsumer(key: String) = Consumer<T> { value -> cache.put(key, value) }

}
