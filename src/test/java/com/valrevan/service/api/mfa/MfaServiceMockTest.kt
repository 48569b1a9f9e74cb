/*
 * Checks listing, approving and declining pending MFA actions through MfaServiceImpl over the
 * channel client that ApiModule builds for the Mock environment. mfaService() wires the same
 * provider chain as the app, and a proxy that fails the test stands in for each dependency the
 * Mock path should not call. It also turns a map from endpoint folder to file into the module's
 * default headers, so a test can swap the success answer for a retryable or a refused one. Each
 * check builds a new service whose work runs on the calling thread.
 */
package com.valrevan.service.api.mfa

import akamai.AkamaiInterceptor
import analytics2.CompositeAnalyticsTracker
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.featureflag.UseSslProvider
import app.mock.RequestSelectorManager
import app.payment2.SettingsStore
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.ErrorRetryableThrowable
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.network.HttpStatusTracker
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * Approving and declining a pushed action through MfaServiceImpl over the channel API that
 * ApiModule builds for the Mock environment (assets/mock/ChannelApi/mfa*).
 */
@RunWith(RobolectricTestRunner::class)
class MfaServiceMockTest {

    /**
     * Any call on the returned proxy throws AssertionError naming the method; the explicit type
     * arguments below pick which interface each proxy implements.
     */
    private inline fun <reified T> notOnTheMockPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("the Mock environment called ${method.name}")
        } as T

    /** The MFA service as the app builds it for a Mock login; files points endpoint folders at other files. */
    private fun mfaService(files: Map<String, String> = emptyMap()): MfaService {
        val context = RuntimeEnvironment.getApplication()
        val analytics = CompositeAnalyticsTracker()
        val serializer = GsonSerializer()
        // Each service gets a store under the mfa-service-test preferences name and an empty
        // BehaviorSubject.
        val store = SharedPrefsStore(context, BehaviorSubject.create(), "mfa-service-test")
        val module = object : ApiModule(AkamaiInterceptor({ null }, notOnTheMockPath(), "akamai"), notOnTheMockPath(), store) {
            // Returning files as the default headers is how a test points an endpoint folder at
            // another answer file.
            override fun getDefaultHeaders() = files
        }
        val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
        // Schedulers.trampoline() as the last argument keeps subscription and results on the test
        // thread, so test() observers see the outcome synchronously.
        val channel = module.provideChannelServicesApi(context, environment, module.getTimeout(), 0,
            module.provideRequestInterceptor(notOnTheMockPath<AuthSessionManager>(), module.getUserAgent(context), "1"),
            serializer, RequestSelectorManager(store, context),
            module.provideServiceErrorHandler(serializer, module.provideSslExceptionSubject(), analytics),
            notOnTheMockPath<UseSslProvider>(), true, module.provideNetworkActivitiesInterceptor(analytics, context),
            module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository()),
            notOnTheMockPath<HttpStatusTracker>(), analytics, Schedulers.trampoline())
        // The new-to-bank and production APIs are failing proxies, so every flow here must run on
        // the channel client alone; the feature flag reads its settings from noFlags.
        return MfaServiceImpl(channel, notOnTheMockPath<NewToBankAPI>(), notOnTheMockPath<ProductionApi>(), analytics,
            MfaFeatureFlag(noFlags, "dravoTro", "dravoTroDeregistration"))
    }

    /**
     * Every SettingsStore call answers false, so each flag the MFA flag reads is off; it is
     * initialised with the instance, before any test calls mfaService.
     */
    private val noFlags = Proxy.newProxyInstance(SettingsStore::class.java.classLoader, arrayOf(SettingsStore::class.java)) { _, _, _ -> false } as SettingsStore

    /**
     * One approval, carrying only a challenge id, is reused for every confirm call.
     */
    private val approval = MfaConfirmationDto(challengeId = "challenge-1")

    @Test
    fun onlyThePendingActivitiesAreListed() {
        val pending = mfaService().getPendingActions().blockingGet().list!!

        // Exactly act-1 is expected; any other activity id in the answer fails the assertion.
        assertEquals(listOf("act-1"), pending.map { it.activityId })
    }

    @Test
    fun approvingCompletesAndARetryableOrRefusedAnswerFails() {
        // With no file map, confirm reads its default answer and the Completable completes.
        mfaService().confirmMfaChallenge("act-1", approval, "token").test().assertComplete()

        // retryable.json is expected to surface as ErrorRetryableThrowable, a separate type from
        // the business error below.
        mfaService(mapOf("ChannelApi/mfaConfirm" to "retryable.json"))
            .confirmMfaChallenge("act-1", approval, "token").test().assertError(ErrorRetryableThrowable::class.java)

        // The file name's 403 and CHALLENGE_EXPIRED are what the status and the ErrorResponse body
        // are expected to carry.
        val refused = mfaService(mapOf("ChannelApi/mfaConfirm" to "error_403_challenge_expired.json"))
            .confirmMfaChallenge("act-1", approval, "token").test().errors().single() as BusinessMacServiceThrowable
        assertEquals(403, refused.httpStatusCode)
        assertEquals("CHALLENGE_EXPIRED", (refused.macError as ErrorResponse).errorsList!!.single().code)
    }

    @Test
    fun decliningCompletes() {
        // Declining carries its own challenge id in MfaDecliningDto instead of reusing the
        // approval.
        mfaService().declineMfaChallenge("act-1", MfaDecliningDto("challenge-1")).test().assertComplete()
    }
}
