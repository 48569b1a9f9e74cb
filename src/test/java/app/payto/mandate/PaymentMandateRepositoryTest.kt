/*
 * Checks that PaymentMandateRepository serves a mandate it has fetched once from its cache. The
 * PayTo service is built through ApiModule's channel client over an environment named Mock. Every
 * dependency this path must not use is a proxy that fails on any call. Two repositories share one
 * cache and store. The second one's PayTo service fails on any call, so it can only answer from
 * what the first stored.
 */
package app.payto.mandate

import akamai.AkamaiInterceptor
import analytics2.CompositeAnalyticsTracker
import app.cache.DefaultRequestCodeResolver
import app.cards.MapCache
import app.crypto2.FallbackEncryptor
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.mock.RequestSelectorManager
import app.payment2.CachingSchedulerProvider
import app.payment2.ClusterRequest
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import com.valrevan.service.api.payto.PayToService
import com.valrevan.service.api.payto.PayToServiceImpl
import encrypted.storage.EncryptedRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A PayTo mandate through PaymentMandateRepository over the Mock environment's channel client. */
@RunWith(RobolectricTestRunner::class)
class PaymentMandateRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val serializer = GsonSerializer()
    private val analytics = CompositeAnalyticsTracker()
    private val store = SharedPrefsStore(context, BehaviorSubject.create(), "mandate-repo-test")
    /**
     * Shared by both repositories in a test, which lets the second see the first's result.
     */
    private val cache = MapCache()

    /**
     * A proxy of T whose every method throws AssertionError naming the call.
     */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("called ${method.name}")
        } as T

    private fun payTo(): PayToService {
        // The interceptor's and module's extra dependencies are fail-on-call proxies, so the
        // request path must not use them.
        val module = ApiModule(AkamaiInterceptor({ null }, notOnThisPath(), "akamai"), notOnThisPath(), store)
        // Only the name "Mock" and a client id are set; every other field is empty.
        val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
        // Collaborators come from the module's own providers, except the fail-on-call proxies and
        // a trampoline scheduler that keeps the request on the test thread.
        val channel = module.provideChannelServicesV2Api(
            context, environment, module.getTimeout(), 0,
            module.provideRequestInterceptor(notOnThisPath(), module.getUserAgent(context), "1"), serializer,
            RequestSelectorManager(store, context),
            module.provideServiceErrorHandlerV2(serializer, module.provideSslExceptionSubject(), analytics),
            notOnThisPath(), true, module.provideNetworkActivitiesInterceptor(analytics, context),
            module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository()),
            notOnThisPath(), analytics, Schedulers.trampoline()
        )
        return PayToServiceImpl(channel, analytics)
    }

    /**
     * A new repository on each call, but always over the shared store and cache.
     */
    private fun repository(payTo: PayToService) = PaymentMandateRepository(
        EncryptedRepository(store, FallbackEncryptor(Throwable()), serializer), payTo, notOnThisPath(),
        ClusterRequest(), CachingSchedulerProvider(Schedulers.trampoline()), cache, DefaultRequestCodeResolver()
    )

    @Test
    fun aMandateIsFetchedOnceAndThenServedFromTheCache() {
        val fetched = repository(payTo()).getPaymentMandate("MANDATE-1", false).blockingGet()

        // This PayTo proxy fails on any call, so the result must come from the cache filled above.
        val cached = repository(notOnThisPath()).getPaymentMandate("MANDATE-1", false).blockingGet()

        assertEquals("MANDATE-1", fetched.id)
        assertEquals(fetched.id, cached.id)
    }
}
