/*
 * Serves preference values as Rx streams by combining local storage, a cached copy and the remote
 * preference service. getPreference merges two sources. The first is the valid stored value, or
 * the class default when none is stored. The second is the cached value or, failing that, a shared
 * fetch of all preferences that writes them to storage before the requested one is reread.
 * setPreference timestamps a micro, writes it locally and sends it to the service. Stored and
 * cached micros are unwrapped to their value only when isValid passes; otherwise they read as
 * None.
 */
package app.preference

import app.payment2.ClusterRequest
import app.payment2.SchedulerSource
import app.rx.justSingle
import com.valrevan.service.api.preference.PreferenceService
import com.valrevan.service.api.preference.model.AllPreferencesDto
import com.valrevan.service.api.preference.model.MicroDto
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import com.gojuno.koptional.Optional as ApiResponse
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional

open class PreferencesModel(private val mPreferenceService: PreferenceService,
                            private val mPreferenceStorageHandlerImpl: PreferenceStorage,
                            private val mRequestScheduler: SchedulerSource,
                            private val mClusterRequest: ClusterRequest
) : PreferenceRepository {

    // Emits the stored value (or the default micro), merged with the cached value refreshed from the service.
    override fun <O : Any, M : MicroDto<O>> getPreference(className: Class<M>): Observable<ApiResponse<O>> {
        // The class's simple name is the key for the scheduler the remote branch subscribes on.
        val requestKey = className.simpleName
        // An absent or invalid stored value is filtered out, so switchIfEmpty falls back to the
        // class default. If createDefault fails, the merged stream fails too.
        val initialObservable = observe(className).toObservable()
                .filter { micro -> micro.toNullable() != null }
                .switchIfEmpty(observeDefault(className).toObservable())

        val remoteObservable = observeCached(className)
                .flatMap {
                    // A valid cached value is emitted as is. Otherwise all preferences are fetched
                    // and the requested micro is reread from storage.
                    if (it.toNullable() != null) {
                        justSingle(it)
                    } else {
                        fetchAndFilter(className).map {
                            // The fetched item is ignored, and the value comes from storage, which
                            // the doOnSuccess in fetchAndFilter has just filled. A fetch error
                            // becomes None below and is then filtered out, so this branch
                            // completes without emitting.
                            val get = mPreferenceStorageHandlerImpl.get(className)
                            get.toOptional()
                        }.onErrorReturn { None }.map { microOptional: ApiResponse<M> ->
                            val data = microOptional.toNullable()
                            (if (data != null && data.isValid()) data.value else null).toOptional()
                        }
                    }
                }
                .filter { oOptional ->
                    oOptional.toNullable() != null
                }
                .toObservable()
                .subscribeOn(mRequestScheduler.getScheduler(requestKey, 1))

        // merge emits whichever source produces first. distinctUntilChanged drops a later value
        // equal to the previous one, so a stored 5 followed by a refreshed 5 emits once.
        return Observable.merge(initialObservable, remoteObservable)
                .doOnError { _ -> }
                .subscribeOn(mRequestScheduler.getDefaultScheduler())
                .distinctUntilChanged()
    }

    /**
     * Reads storage lazily at subscription, on the default scheduler. It yields None when nothing
     * is stored or the stored micro fails isValid.
     */
    override fun <O : Any, M : MicroDto<O>> observe(className: Class<M>): Single<ApiResponse<O>> =
            Single.defer {
                val get = mPreferenceStorageHandlerImpl.get(className)
                Single.just(get.toOptional())

            }.subscribeOn(mRequestScheduler.getDefaultScheduler())
                    .map { t: ApiResponse<M> ->
                        val data = t.toNullable()
                        (if (data != null && data.isValid()) data.value else null).toOptional()
                    }

    override fun <O, M : MicroDto<O>> setPreference(micro: M): Observable<M> {
        // The timestamp is set before both writes, so the local and remote copies carry the same
        // time.
        micro.timeStamp = System.currentTimeMillis()

        // put runs as soon as setPreference is called rather than on subscription, because
        // Single.just takes an already computed value.
        val db = Single.just(mPreferenceStorageHandlerImpl.put(micro, true))
        val remote = mPreferenceService.setPreference(micro).map { micro }
        // Emits the locally stored micro and the same micro again once the service call succeeds.
        // distinctUntilChanged collapses the two when they are equal.
        val single = Single.merge(db, remote)

        return single.toObservable().distinctUntilChanged().subscribeOn(mRequestScheduler.getDefaultScheduler())
    }

    /**
     * Same unwrapping as observe, but it reads the cache and has no subscribeOn of its own. It
     * therefore runs on the subscriber's scheduler, which in getPreference is the per-class
     * request scheduler.
     */
    open fun <O : Any, M : MicroDto<O>> observeCached(className: Class<M>): Single<ApiResponse<O>> =
            Single.defer {
                val get = mPreferenceStorageHandlerImpl.getCache(className)
                Single.just(get.toOptional())

            }.map { t: ApiResponse<M> ->
                val data = t.toNullable()
                (if (data != null && data.isValid()) data.value else null).toOptional()
            }

    /**
     * Deferred so that createDefault runs once per subscription, on the default scheduler.
     */
    open fun <O, M : MicroDto<O>> defaultMicro(className: Class<M>): Single<ApiResponse<M>> {
        return Single.defer {
            createDefault(className)
        }.subscribeOn(mRequestScheduler.getDefaultScheduler())
    }

    /**
     * Unwraps the default micro's value without the isValid check applied to stored and cached
     * reads.
     */
    open fun <O : Any, M : MicroDto<O>> observeDefault(className: Class<M>): Single<ApiResponse<O>> {
        return defaultMicro(className)
                .map { (it.toNullable()?.value).toOptional() }
    }

    private fun <O, M : MicroDto<O>> createDefault(className: Class<M>): Single<ApiResponse<M>> {
        // A class with no default micro yields an UnsupportedOperationException. Any exception
        // from createDefaultMicro is logged and returned as an error Single instead of being
        // thrown.
        return try {
            val micro = AllPreferencesDto.createDefaultMicro(className)
            if (micro != null) {
                Single.just(micro.toOptional())
            } else {
                val message = "className $className does not generate any default micro... Go to ${AllPreferencesDto::class.java.simpleName} and add it"
                Single.error<ApiResponse<M>>(UnsupportedOperationException(message))
            }
        } catch (e: Exception) {
            Timber.tag("PreferencesModel").e(e)
            Single.error<ApiResponse<M>>(e)
        }

    }

    // Fetches all preferences once (shared between concurrent callers), stores them and picks the requested one.
    @Suppress("UNCHECKED_CAST")
    private fun <O, M : MicroDto<O>> fetchAndFilter(className: Class<M>): Single<ApiResponse<M>> =
            mClusterRequest.shareSingle("fetchAllPreferences") {
                // Every fetched micro is stored before the list is searched. The search matches
                // the exact runtime class, so a subclass instance does not match, and no match
                // yields None.
                mPreferenceService.getPreferences()
                        .subscribeOn(mRequestScheduler.getDefaultScheduler())
                        .doOnSuccess { microDtos ->
                            microDtos.forEach { mPreferenceStorageHandlerImpl.put(it as MicroDto<Any>, false) }
                        }
            }.map { list ->
                (list.firstOrNull { it.javaClass == className } as? M).toOptional()
            }

    companion object
}
