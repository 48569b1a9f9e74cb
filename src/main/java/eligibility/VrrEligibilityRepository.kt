/*
 * Fetches a facility's VRR eligibility from VariableRateReviewService behind CacheObservables,
 * using one key per facility and handing the caller only the unwrapped VrrEligibility.
 */
package eligibility

import app.cache.Cache
import app.cache.CacheObservables
import app.cache.RequestCodeResolver
import app.payment2.ClusterRequest
import app.payment2.SchedulerSource
import au.com.valrevan.repository.vrr.model.VrrEligibility
import com.valrevan.service.api.AemContentAPI
import com.valrevan.service.api.vrr.VariableRateReviewService
import io.reactivex.Single
import mapper.VrrEligibilityMapper

/**
 * Implementation of [EligibilityRepository]
 */
class VrrEligibilityRepository(
    private val variableRateReviewService: VariableRateReviewService,
    private val aemContentAPI: AemContentAPI,
    private val clusterRequest: ClusterRequest,
    private val requestScheduler: SchedulerSource,
    private val cache: Cache,
    private val cacheDependencyManager: RequestCodeResolver
) : EligibilityRepository {

    private val cacheWrapper = CacheObservables(cache)

    override fun getEligibility(
        facilityResourceId: String,
        forceRefresh: Boolean
    ): Single<VrrEligibility> {

        // The key embeds the facility id, so each facility is cached apart; for example id 42
        // gives getVrrEligibility-42, and the same string keys the cache lookup, the shareSingle
        // call and the dependency resolution.
        val cacheId = "getVrrEligibility-$facilityResourceId"
        return cacheWrapper.getCachedOrRefresh(CachedEligibility::class.java, cacheId, forceRefresh) {
            clusterRequest.shareSingle(cacheId) {
                // The response is mapped into a CachedEligibility before caching,
                // cacheDependencyManager.resolve runs only after a successful fetch, and the
                // request subscribes on the default scheduler.
                variableRateReviewService.getEligibility(facilityResourceId)
                    .map { CachedEligibility(VrrEligibilityMapper().map(it)) }
                    .doOnSuccess { cacheDependencyManager.resolve(cacheId) }
                    .subscribeOn(requestScheduler.getDefaultScheduler())
            }
        }.map { it.eligibility }
    }
}
