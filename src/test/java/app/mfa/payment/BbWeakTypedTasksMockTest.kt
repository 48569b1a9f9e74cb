/*
 * Robolectric test that wires the network stack for the Mock environment, from ApiModule's channel
 * API through MfaServiceImpl to MfaModule's controller. It then reads one partial-withdrawal
 * activity through BbTdPartialWithdrawalMfa. Collaborators this path does not need are interface
 * proxies that throw on any call, so the test also shows which dependencies the read touches.
 */
package app.mfa.payment

import akamai.AkamaiInterceptor
import analytics2.CompositeAnalyticsTracker
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.featureflag.UseSslProvider
import app.mock.RequestSelectorManager
import app.payment2.ClusterRequest
import app.payment2.SettingsStore
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.mfa.MfaFeatureFlag
import com.valrevan.service.api.mfa.MfaServiceImpl
import com.valrevan.service.api.mfa.Status
import com.valrevan.service.api.network.HttpStatusTracker
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import mfa.module.MfaModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * A business term deposit's partial withdrawal from the Mock bank: its details come with the
 * bank's authorisations, and its weak-typed tasks are read into typed tasks through the serializer.
 */
@RunWith(RobolectricTestRunner::class)
class BbWeakTypedTasksMockTest {

    /**
     * Any call on these proxies throws an AssertionError naming the method; T must be an interface
     * for Proxy to accept it.
     */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw AssertionError("called ${m.name}") } as T

    @Test
    fun aPartialWithdrawalsDetailsCarryItsAuthorisationsAndTypedTasks() {
        val context = RuntimeEnvironment.getApplication()
        val analytics = CompositeAnalyticsTracker()
        val serializer = GsonSerializer()
        // The store is backed by preferences under a name given for this test.
        val store = SharedPrefsStore(context, BehaviorSubject.create(), "bb-tasks-test")
        val module = ApiModule(AkamaiInterceptor({ null }, notOnThisPath(), "akamai"), notOnThisPath(), store)
        // Only the environment name and the client id are set.
        val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
        // The channel API is built from the module's own interceptor, error-handler and route
        // providers. Auth, SSL provider and HTTP status tracker are throwing proxies, and the
        // scheduler is trampoline.
        val channel = module.provideChannelServicesApi(context, environment, module.getTimeout(), 0,
            module.provideRequestInterceptor(notOnThisPath<AuthSessionManager>(), module.getUserAgent(context), "1"),
            serializer, RequestSelectorManager(store, context),
            module.provideServiceErrorHandler(serializer, module.provideSslExceptionSubject(), analytics),
            notOnThisPath<UseSslProvider>(), true, module.provideNetworkActivitiesInterceptor(analytics, context),
            module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository()),
            notOnThisPath<HttpStatusTracker>(), analytics, Schedulers.trampoline())
        // This SettingsStore answers false to every call, so MfaFeatureFlag reads each of its
        // flags as off.
        val noFlags = Proxy.newProxyInstance(SettingsStore::class.java.classLoader, arrayOf(SettingsStore::class.java)) { _, _, _ -> false } as SettingsStore
        val service = MfaServiceImpl(channel, notOnThisPath<NewToBankAPI>(), notOnThisPath<ProductionApi>(), analytics,
            MfaFeatureFlag(noFlags, "dravoTro", "dravoTroDeregistration"))
        // The service, ClusterRequest, context and analytics are real; any other dependency this
        // read reached would throw.
        val mfa = MfaModule().provideMfaController(service, notOnThisPath(), notOnThisPath(), ClusterRequest(), notOnThisPath(),
            notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(),
            notOnThisPath(), context, analytics)

        val details = BbTdPartialWithdrawalMfa(mfa, serializer).getActivityDetails("a9b4e310-ce90-11ed-8987-5350c36fc6e4")
            .blockingGet()

        // .single() demands exactly one typed task, and that task's payload must hold one
        // cdtTrfTxInf entry.
        assertEquals(Status.PENDING, details.status)
        assertEquals("PENDING_AUTHORISATION", details.data.authorisation!!.data!!.status)
        assertEquals(1, details.data.tasks!!.single().intent!!.payload!!.initiation!!.cdtTrfTxInf!!.size)
    }
}
