/*
 * Builds a token string with LocationCollector, stores it in Cache under one key and reads it back
 * from there. updateToken does the work on subscription, on the default scheduler, and caches only
 * on success. getToken never generates a token and only returns what the cache holds.
 */
package app.token

import android.app.Activity
import app.cache.Cache
import app.payment2.AppException
import app.payment2.SchedulerSource
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Provides RSA to be used as a security token.
 */
class RsaTokenProvider(val cache: Cache, private val scheduler: SchedulerSource) :
    TokenProvider {

    /**
     * It collects before calling start, and fails with AppException when the encoded result is
     * null.
     */
    private fun generateToken(activity: Activity): Single<String> {

        val locationCollector = LocationCollector(activity)

        val rsaToken = locationCollector.collectEncodedInfo()

        locationCollector.start()

        return if (rsaToken != null) {
            Single.just(rsaToken)
        } else {
            Single.error(AppException("Rsa token not generated"))
        }
    }

    override fun getToken(): String? = cache.get(String::class.java, RSA_TOKEN_STORE_KEY)

    override fun updateToken(activity: Activity): Completable {
        // defer keeps the collector from running until subscription. On failure the put is
        // skipped, so any previously cached token stays.
        return Single.defer { generateToken(activity) }
            .doOnSuccess { cache.put(RSA_TOKEN_STORE_KEY, it) }
            .ignoreElement()
            .subscribeOn(scheduler.getDefaultScheduler())
    }

    companion object {
        private const val RSA_TOKEN_STORE_KEY = "rsaToken"
    }
}
