/*
 * Supplies the two-factor registration question pool by asking a cache first and the remote
 * service second. The service's mapped result is written back into the cache under the same key.
 * User status strings are read by exact, case-sensitive comparison.
 */
package twofa.repository

import au.com.valrevan.repository.twoFa.model.TwoFaQuestionPool

import app.cache.Cache
import app.cache.CacheObservables
import app.cache.RequestCodeResolver

import com.valrevan.service.api.twofa.TwoFaService
import com.valrevan.service.api.twofa.model.TwoFaQuestionPoolDto

import app.payment2.SchedulerSource
import app.payment2.takeFirstValidOrError

import app.rx.toOptionalSingle

import analytics2.AnalyticsTracker

import app.twofa.mapper.TwoFaQuestionPoolMapper

import io.reactivex.Single

class TwoFaRepositoryImpl(
    private val mTwoFaService: TwoFaService,
    private val mRequestScheduler: SchedulerSource,
    private val cache: Cache,
    private val timeoutSeconds: Long,
    private val mDeviceId: String,
    private val mAnalytics: AnalyticsTracker,
    private val mCacheDependencyManager: RequestCodeResolver,
    private val brand: String
) : TwoFaStatusChecker {

    /**
     * Wraps the injected cache, and both reading and writing of the question pool go through this
     * wrapper.
     */
    private val observableCache: CacheObservables = CacheObservables(cache)

    /**
     * A stateless function object used in map. It creates a new TwoFaQuestionPoolMapper for each
     * DTO.
     */
    private object QuestionPoolMapper : (TwoFaQuestionPoolDto) -> TwoFaQuestionPool {
        override fun invoke(twoFaQuestionPoolDto: TwoFaQuestionPoolDto): TwoFaQuestionPool =
            TwoFaQuestionPoolMapper().map(twoFaQuestionPoolDto)
    }

    override fun isNotRegistered(userStatus: String) = "NOT_REGISTERED" == userStatus

    override fun isRegistered(userStatus: String) = "REGISTERED" == userStatus

    override fun getQuestionPool(userId: String?): Single<TwoFaQuestionPool> {
        // The key is fixed, so the cached pool is shared whatever userId is passed.
        val cacheKey = "getTwoFaRegistrationQuestions"

        val cache = observableCache.getOptional(TwoFaQuestionPool::class.java, cacheKey)
        val service = getTwoFaRegistrationQuestionPool(userId, cacheKey).toOptionalSingle()
        // The cache is concatenated ahead of the service, so its result reaches
        // takeFirstValidOrError first, together with timeoutSeconds.
        return Single.concat(cache, service).takeFirstValidOrError(timeoutSeconds)
            .subscribeOn(mRequestScheduler.getDefaultScheduler())
    }

    private fun getTwoFaRegistrationQuestionPool(userId: String?, cacheKey: String) =
        mTwoFaService.getTwoFaRegistrationQuestionPool(userId, brand)
            .map(QuestionPoolMapper)
            .doOnSuccess(observableCache.valueConsumer(cacheKey))

    companion object

}
