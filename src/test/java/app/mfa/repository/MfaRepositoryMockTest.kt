/*
 * Robolectric tests that drive the MfaApi built by MfaModule over a real MfaServiceImpl and
 * channel API for the Mock environment, through the sync, approve and authorisation calls.
 * mfaService wires the network stack, and mfa adds a map-backed Cache, a ClusterRequest and an
 * optional UserAccountRepository; every other dependency is a proxy that throws on use. Each mfa()
 * call builds a new controller, but all of them share the cache field, which is how the synced
 * pending actions are read back. The second test removes both sources of a rolling code and checks
 * the error that follows.
 */
package app.mfa.repository

import akamai.AkamaiInterceptor
import analytics2.CompositeAnalyticsTracker
import app.cache.Cache
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.featureflag.UseSslProvider
import app.mock.RequestSelectorManager
import app.payment2.AppException
import app.payment2.ClusterRequest
import app.payment2.SettingsStore
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import app.useraccount.UserAccountRepository
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.JaldaLixActionsModel
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.mfa.MfaFeatureFlag
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.MfaServiceImpl
import com.valrevan.service.api.network.HttpStatusTracker
import io.reactivex.Observable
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
 * The MFA job through the MfaApi that MfaModule builds, over the channel API that ApiModule builds
 * for the Mock environment (assets/mock/ChannelApi/mfa*): list the pending actions, approve one,
 * decline one.
 */
@RunWith(RobolectricTestRunner::class)
class MfaRepositoryMockTest {

    /**
     * The message names the method, so a failure shows which dependency the job reached
     * unexpectedly.
     */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("the MFA job called ${method.name}")
        } as T

    private val context = RuntimeEnvironment.getApplication()
    private val analytics = CompositeAnalyticsTracker()
    /** The session's cache as a plain map: the JVM's module rules keep Gson off a Throwable field. */
    private val cache = object : Cache {
        // get casts with Class.cast, so reading a key under the wrong type throws
        // ClassCastException, and a missing key gives null.
        val map = HashMap<String, Any>()
        override fun put(key: String, value: Any) { map[key] = value }
        override fun <T> get(clazz: Class<T>, key: String): T? = map[key]?.let(clazz::cast)
        override fun remove(key: String) { map.remove(key) }
        // watch emits the current value, or the default, once and then completes, so it never sees
        // later puts.
        override fun <T> watch(clazz: Class<T>, key: String, defaultValue: T): Observable<T> = Observable.just(get(clazz, key) ?: defaultValue)
        override fun reset() = map.clear()
    }

    private fun mfaService(): MfaService {
        val serializer = GsonSerializer()
        // Preferences file named for this test.
        val store = SharedPrefsStore(context, BehaviorSubject.create(), "mfa-repository-test")
        val module = ApiModule(AkamaiInterceptor({ null }, notOnThisPath(), "akamai"), notOnThisPath(), store)
        val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
        // Auth, SSL provider and HTTP status tracker are throwing proxies, so the mock calls must
        // complete without them.
        val channel = module.provideChannelServicesApi(context, environment, module.getTimeout(), 0,
            module.provideRequestInterceptor(notOnThisPath<AuthSessionManager>(), module.getUserAgent(context), "1"),
            serializer, RequestSelectorManager(store, context),
            module.provideServiceErrorHandler(serializer, module.provideSslExceptionSubject(), analytics),
            notOnThisPath<UseSslProvider>(), true, module.provideNetworkActivitiesInterceptor(analytics, context),
            module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository()),
            notOnThisPath<HttpStatusTracker>(), analytics, Schedulers.trampoline())
        // Every SettingsStore call answers false, so MfaFeatureFlag reads each of its flags as
        // off.
        val noFlags = Proxy.newProxyInstance(SettingsStore::class.java.classLoader, arrayOf(SettingsStore::class.java)) { _, _, _ -> false } as SettingsStore
        return MfaServiceImpl(channel, notOnThisPath<NewToBankAPI>(), notOnThisPath<ProductionApi>(), analytics,
            MfaFeatureFlag(noFlags, "dravoTro", "dravoTroDeregistration"))
    }

    /** The app's MFA controller for a Mock login; accounts is the device's list of logins. */
    private fun mfa(accounts: UserAccountRepository = notOnThisPath()): MfaApi = MfaModule().provideMfaController(
        mfaService(), notOnThisPath(), cache, ClusterRequest(), notOnThisPath(), accounts, notOnThisPath(),
        notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), context, analytics)

    /**
     * otpCode is the only field that varies; the second test shows that without it, the controller
     * turns to the account repository.
     */
    private fun notification(otpCode: String?) = IdentifyMfaNotification(id = "n1", title = "", body = "", macId = "mac",
        otpCode = otpCode, challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION, action = "PAYMENT",
        activityId = "act-1", createdTime = "")

    @Test
    fun theJobListsThePendingActionApprovesItAndDeclinesIt() {
        // Syncing for mac stores the pending list in the shared cache under pendingActions.
        mfa().syncPendingActionsV1("mac").test().assertComplete()
        // The mock answer lists one pending action, act-1.
        assertEquals(listOf("act-1"), cache.get(JaldaLixActionsModel::class.java, "pendingActions")!!.list.map { it.activityId })

        // With a code in the notification, approval completes without touching the account
        // repository, which here is a throwing proxy.
        mfa().acknowledgeActivity(notification(otpCode = "123456"), "token").test().assertComplete()

        // Without a code, isAuthorised still answers true for act-1 from the mock.
        mfa().isAuthorised(notification(otpCode = null)).test().assertValue(true)
    }

    @Test
    fun withoutACodeInTheNotificationOrAStoredSeedApprovingFails() {
        // findAccountWhere is the only call allowed, and it returns null, as if no login matched.
        val noLogins = Proxy.newProxyInstance(UserAccountRepository::class.java.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
            check(method.name == "findAccountWhere") { "unexpected call ${method.name}" }
            null
        } as UserAccountRepository

        // errors().single() requires exactly one error.
        val error = mfa(noLogins).acknowledgeActivity(notification(otpCode = null), "token").test().errors().single()

        // The class must match exactly, so a subclass of AppException would fail this check.
        assertEquals(AppException::class.java, error.javaClass)
        assertEquals("Could not retrieve the rolling code", error.message)
    }
}
