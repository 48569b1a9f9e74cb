package app.channel

import android.content.Context

import app.payment2.PrimitiveConfigStore
import analytics2.AnalyticsTracker

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts OkHttp requests to capture a request count.  The count is decremented when the response is received.
 */
class NetworkActivityInterceptor constructor(
    private val analytics: AnalyticsTracker,
    private val context: Context,
    private val appRepository: PrimitiveConfigStore
): Interceptor {

    private var pendingCount = 0

    /**
     * Emits a boolean indicating if there are in flight network requests.
     */
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Emits the latest request count
     */
    private val pendingCountSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    // Records each completed API call by its URL
    private val apiCallTracker: ApiUrlManager = ApiUrlManager(context,appRepository)

    /**
     * Emits a boolean indicating if there are in flight network requests.
     */
    val isLoading: Observable<Boolean> = loadingSubject.distinctUntilChanged()

    init {
        // Loading ends only when the count is still zero 500 ms after it dropped to zero
        pendingCountSubject.delay(500, TimeUnit.MILLISECONDS).subscribe {
            // The value it is the count that was published 500 ms earlier. For example, the count
            // falls from 1 to 0, then a new request at 200 ms makes it 1, so the delayed 0 arrives
            // while pendingCount is 1 and loading stays true.
            if (pendingCount == 0 && pendingCount == it) {
                loadingSubject.onNext(false)
            }
        }
    }

    /**
     * Decrements the pending count and publishes it
     */
    private fun decrementPending() {
        pendingCountSubject.onNext(--pendingCount)
    }

    /**
     * Increments the pending count and publishes the loading state
     */
    private fun incrementPending() {
        ++pendingCount
        // True is emitted at once, while false waits for the delayed check in init.
        loadingSubject.onNext(true)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        incrementPending()
        return try {
            val response = chain.proceed(request)
            // Tracking is on when the flag has never been stored.
            if (appRepository.getBooleanOrDefault(API_COUNTS, true)) {
                if (response.isSuccessful) {
                    apiCallTracker.setApiUrl(request.url.toString())
                } else {
                    apiCallTracker.setApiUrlWithVersion(request.url.toString(), response.code)
                }
            }
            response
        } finally {
            // This runs even when proceed throws, so a failed request never leaves the count
            // raised and loading stuck at true.
            decrementPending()
        }
    }

    companion object {
        private const val API_COUNTS = "key_api_counts_enabled"
    }
}
