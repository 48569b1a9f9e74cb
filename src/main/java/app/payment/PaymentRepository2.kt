/*
 * Implements PaymentRepository over a PaymentService, a time source, a cache wrapped in
 * CacheObservables, a request scheduler, an analytics tracker and a timeout in milliseconds, all
 * fixed at construction.
 */
package app.payment

import analytics2.AnalyticsTracker
import app.cache.Cache
import app.cache.CacheObservables
import app.payment2.SchedulerSource
import com.valrevan.service.api.payment.PaymentService
import time.TimeSource

class PaymentRepository2(
    private val paymentService: PaymentService,
    private val kronosRepository: TimeSource,
    cache: Cache,
    private val timeoutMillis: Long,
    private val requestScheduler: SchedulerSource,
    private val analytics: AnalyticsTracker
) : PaymentRepository {

    /**
     * The raw cache is not kept as a property, so this wrapper is the class's only way to reach
     * it.
     */
    private val cacheWrapper = CacheObservables(cache)

    companion object {
        private val TAG = PaymentRepository2::class.java.simpleName
        private const val FIRST_CACHE_SUFFIX = "_cache_1"
        private const val SECOND_CACHE_SUFFIX = "_cache_2"
    }
}
