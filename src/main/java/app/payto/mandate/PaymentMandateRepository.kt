/*
 * Looks up a single payment mandate by id and prefers cached data over a network call. It first
 * checks an up-to-date cached mandate list, then a per-mandate cache entry. Only when both miss
 * does it fetch from payToService through the cache's getCachedOrRefresh path. Fetched mandates
 * are mapped, wrapped in PaymentMandateCacheEntry and handed to that path under a key built from
 * the id. PaymentMandateListCache and PaymentMandateCacheEntry are the two cache record shapes it
 * reads.
 */
package app.payto.mandate

import app.cache.Cache
import app.cache.CacheObservables
import app.cache.RequestCodeResolver
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional as ApiResponse
import com.gojuno.koptional.toOptional
import app.payment2.ClusterRequest
import app.payment2.ResponseModel
import app.payment2.SchedulerSource
import app.payment2.takeIfUpToDate
import app.rx.justSingle
import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.repository.payto.model.PaymentMandateList
import com.valrevan.service.api.payment.PaymentService
import com.valrevan.service.api.payto.PayToService
import encrypted.storage.EncryptedRepository
import io.reactivex.Single
import payto.mapping.PaymentMandateMapper

class PaymentMandateRepository(
    private val encryptedRepository: EncryptedRepository,
    private val payToService: PayToService,
    private val paymentService: PaymentService,
    private val clusterRequest: ClusterRequest,
    private val requestScheduler: SchedulerSource,
    private val cache: Cache,
    private val cacheDependencyManager: RequestCodeResolver
) :
    PaymentMandateSource {

    private val observableCache = CacheObservables(cache)

    /**
     * For id "42", the cached list is searched for id 42, then the entry cache under
     * "getPaymentMandateSingle-42". On a miss, the fetch runs tagged "getPaymentMandate-42". With
     * skipListLookup true, both cache reads are skipped and the flow goes straight to the refresh.
     */
    override fun getPaymentMandate(id: String, skipListLookup: Boolean): Single<PaymentMandate> {
        fun observeCachedMandate(id: String): Single<ApiResponse<PaymentMandate>> {
            return observableCache.getOptional(PaymentMandateRepository.PaymentMandateCacheEntry::class.java, id)
                .takeIfUpToDate
                .map { r -> r.value?.mandate.toOptional() }
        }

        fun observeCachedMandateList(): Single<ApiResponse<PaymentMandateList>> {
            return observableCache.getOptional(PaymentMandateListCache::class.java, "getPaymentMandatesList")
                .takeIfUpToDate
                .map { r -> r.value?.mandateList.toOptional() }
        }

        val key = "getPaymentMandateSingle-$id"
        // Deferred so the cache is read when the Single is subscribed to, not when
        // getPaymentMandate is called.
        return Single.defer {
            if (skipListLookup) None.justSingle()
            else observeCachedMandateList().flatMap { r ->
                val cachedMandate = r.value?.firstOrNull { it.id == id }
                // A hit in the list ends the lookup. Otherwise the per-mandate entry decides, and
                // its value may still be empty.
                if (cachedMandate != null) cachedMandate.toOptional().justSingle()
                else observeCachedMandate(key)
            }
        }
            .flatMap { cachedMandate ->
                cachedMandate.value?.justSingle()
                    ?: observableCache.getCachedOrRefresh(
                        PaymentMandateRepository.PaymentMandateCacheEntry::class.java, key,
                        refresh = true
                    ) { r ->
                        clusterRequest.shareSingle(
                            withTag = "getPaymentMandate-$id",

                            ) {
                            // The remote mandate is mapped and wrapped in a new entry. On success,
                            // the "getPaymentMandateSingle" request code is resolved, and the call
                            // runs on the default scheduler.
                            payToService.getPaymentMandate(id).map {
                                PaymentMandateCacheEntry(
                                    PaymentMandateMapper().toMandate(
                                        it
                                    )
                                )
                            }
                                .doOnSuccess { cacheDependencyManager.resolve("getPaymentMandateSingle") }
                                .subscribeOn(requestScheduler.getDefaultScheduler())
                        }
                    }.map { it.mandate }
            }
    }

    /**
     * timeReceived defaults to ResponseModel.now() at construction, so each fetched entry is
     * stamped with its creation time.
     */
    class PaymentMandateCacheEntry(val mandate: PaymentMandate, override var timeReceived: Long = ResponseModel.now()) :
        ResponseModel()

    class PaymentMandateListCache : ResponseModel() {
        /**
         * Defaults are 0 and a null list. mandateList can only be assigned inside this class, and
         * a null list gives an empty lookup.
         */
        override var timeReceived: Long = 0L
        var mandateList: PaymentMandateList? = null
            private set
    }

    companion object

}
