/*
 * Checks how the MFA repository lists pending actions and how each listed action becomes a model
 * or a notification. Each repository runs over a bank proxy and an in-memory cache. The bank proxy
 * answers only getPendingActions and counts its calls. Every other dependency is a proxy that
 * fails on any call, so reaching anything else fails the test. pendingActions writes the model, or
 * the error, to the cache under "pendingActions". The V2 and notification tests call the
 * conversion functions directly.
 */
package app.mfa.repository

import android.content.ContextWrapper
import app.cache.Cache
import app.payment2.ClusterRequest
import app.payment2.AppException
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.JaldaLixActionsModel
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.PendingActionDataDto
import com.valrevan.service.api.mfa.model.PendingActionDto
import com.valrevan.service.api.mfa.model.PendingActionV2Dto
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pending MFA actions: which of the bank's pending activities are listed, with what time to
 * live, and how a listed action becomes a notification to approve or decline.
 */
class PendingActionsTest {

    /**
     * Counts getPendingActions calls on any bank proxy in this instance; JUnit builds a new
     * instance for each test, so the count starts at zero per test.
     */
    private var calls = 0

    /**
     * A Cache backed by a plain HashMap, so tests can read back what the repository stored.
     */
    private class MapCache : Cache {
        val map = HashMap<String, Any>()
        override fun put(key: String, value: Any) { map[key] = value }
        /**
         * A missing key gives null; a stored value of another type makes clazz.cast throw
         * ClassCastException rather than return null.
         */
        override fun <T> get(clazz: Class<T>, key: String): T? = map[key]?.let(clazz::cast)
        override fun remove(key: String) { map.remove(key) }
        /**
         * Emits the current value, or the default, once and completes, so a subscriber never sees
         * later puts.
         */
        override fun <T> watch(clazz: Class<T>, key: String, defaultValue: T): Observable<T> = Observable.just(get(clazz, key) ?: defaultValue)
        override fun reset() = map.clear()
    }

    /** A bank whose only answer is the given pending-actions list; any other call fails the test. */
    private fun bank(pending: PendingActionDataDto): MfaService = bank(Single.just(pending))

    /**
     * Any method other than getPendingActions fails the check with an IllegalStateException naming
     * it, so a listing test fails if it makes any other bank call.
     */
    private fun bank(answer: Single<PendingActionDataDto>): MfaService =
        Proxy.newProxyInstance(MfaService::class.java.classLoader, arrayOf(MfaService::class.java)) { _, method, _ ->
            check(method.name == "getPendingActions") { "unexpected call ${method.name}" }
            // Counted before the answer is returned, so a call counts even when the answer is an
            // error Single.
            calls++
            answer
        } as MfaService

    /**
     * A proxy of interface T whose every method throws AssertionError, for dependencies the tested
     * path must never reach.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call ${method.name}")
        } as T

    /** The repository over the given bank and cache; listing needs none of its other parts. */
    private fun repository(service: MfaService, cache: Cache) = MfaRepositoryImpl(service, unused(), cache, ClusterRequest(),
        unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), ContextWrapper(null), unused())

    /**
     * Formats in the default time zone with milliseconds and an offset; both times in a test share
     * that zone, so only their difference reaches the TTL.
     */
    private fun iso(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US).format(Date(millis))

    @Test
    fun pendingActionsAreListedWithTheirRemainingTtlAndCached() {
        // Fixed creation instant in epoch milliseconds; the server time is set 10,000 ms later.
        val created = 1_700_000_000_000L
        val valid = PendingActionDto(activityId = "act-1", activityType = "PAYMENT", createdTime = iso(created),
            serverTime = iso(created + 10_000), lastPushTtl = 30)
        // The same action without a type; single() below then shows it was left out of the list.
        val noType = valid.copy(activityId = "act-2", activityType = null)
        val cache = MapCache()
        val repository = repository(bank(PendingActionDataDto(list = listOf(valid, noType))), cache)

        // blockingFirst waits only for the first emitted model.
        val model = repository.pendingActions("mac-1").blockingFirst()

        val action = model.list.single()
        assertEquals("act-1", action.activityId)
        assertEquals("mac-1", action.macId)
        // 10 s since creation on the server's clock plus the last push's 30 s.
        assertEquals(40_000L, action.ttlInMillis)
        // The cache holds the same list under the "pendingActions" key.
        assertEquals(model.list, cache.get(JaldaLixActionsModel::class.java, "pendingActions")?.list)

        val notification = action.toIdentifyNotification()
        assertEquals("act-1", notification.activityId)
        // This PAYMENT action becomes a rolling-code challenge.
        assertEquals(MfaService.ChallengeType.ROLLING_CODE, notification.challengeType)
    }

    @Test
    fun aFailureIsCachedAsTheErrorAndWithoutAMacNothingIsAskedOfTheBank() {
        val failure = IllegalStateException("bank down")
        val cache = MapCache()
        // The error reaches the subscriber unchanged, and the cached model carries it as its
        // throwable.
        repository(bank(Single.error(failure)), cache).pendingActions("mac-1").test().assertError(failure)
        assertEquals(failure, cache.get(JaldaLixActionsModel::class.java, "pendingActions")?.throwable)

        val repository = repository(bank(PendingActionDataDto()), MapCache())
        // With a null MAC the listing fails with AppException.
        repository.pendingActions(null).test().assertError(AppException::class.java)
        // Only the first repository's fetch was counted, so the null MAC never reached the bank.
        assertEquals(1, calls)
    }

    @Test
    fun v2ActionsUseTheTtlTheirTypeCallsForAndDropExpiredOnes() {
        // Creation times are relative to the real clock because expiry is judged at conversion
        // time.
        val now = System.currentTimeMillis()
        val payment = PendingActionV2Dto(activityId = "p", activityType = "PAYMENT", createdTime = iso(now),
            initialActivityTtl = 1, initialChallengeTtl = 120, lastPushTtl = 60)
        // A business-banking payment lives by its activity TTL, so a short one expires it.
        val bb = payment.copy(activityId = "bb", activityType = "BFS_PAYMENT_CREATE",
            createdTime = iso(now - 60_000), initialActivityTtl = 30)
        val payTo = payment.copy(activityId = "payto", activityType = "PAYTO_AUTHENTICATE", initialActivityTtl = 600)
        val neverPushed = payment.copy(activityId = "silent", lastPushTtl = null)

        // PAYMENT takes its initialChallengeTtl in seconds: 120 gives 120,000 ms, not the 60 s
        // push TTL or the 1 s activity TTL.
        assertEquals(120_000L, payment.toJaldaLixActionV2("mac")?.ttlInMillis)
        assertNull(bb.toJaldaLixActionV2("mac"))
        // PAYTO_AUTHENTICATE takes its activity TTL instead: 600 s gives 600,000 ms.
        assertEquals(600_000L, payTo.toJaldaLixActionV2("mac")?.ttlInMillis)
        // Without a last push TTL no action is produced, even though the challenge TTL has not run
        // out.
        assertNull(neverPushed.toJaldaLixActionV2("mac"))
    }

    @Test
    fun approvingByPushFollowsTheFlagOfTheActionsGroup() {
        fun notification(action: String) = IdentifyMfaNotification(id = "1", title = "", body = "", macId = "mac",
            challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION, action = action, activityId = "a", createdTime = "")

        // A CDR login is approved by push even with all four flags off.
        assertTrue(notification(IdentifyMfaNotification.ACTION_CDR_LOGIN).shouldActionBeApprovedByPush(false, false, false, false))
        // BFS_PAYMENT_CREATE follows the first flag: set with only the fourth it approves, and
        // cleared it refuses even with the other three set.
        assertTrue(notification("BFS_PAYMENT_CREATE").shouldActionBeApprovedByPush(true, false, false, true))
        assertFalse(notification("BFS_PAYMENT_CREATE").shouldActionBeApprovedByPush(false, true, true, true))
        // SUPER_ROLLOVER approves with the second and fourth flags set and the first and third
        // off.
        assertTrue(notification("SUPER_ROLLOVER").shouldActionBeApprovedByPush(false, true, false, true))
        assertTrue(notification("PAYMENT").shouldActionBeApprovedByPush(false, false, true, true))
        // PAYMENT is refused once the fourth flag is off, even with the first three set; the line
        // above approves it with only the third and fourth set.
        assertFalse(notification("PAYMENT").shouldActionBeApprovedByPush(true, true, true, false))
        // Only an SMS challenge hands on the RSA token.
        assertNull(notification("PAYMENT").rsaTokenFilter("token"))
        assertEquals("token", notification("PAYMENT").copy(challengeType = MfaService.ChallengeType.SMS).rsaTokenFilter("token"))
    }
}
