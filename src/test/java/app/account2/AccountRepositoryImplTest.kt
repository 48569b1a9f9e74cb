/*
 * Tests account listing end to end. A channel client over the Mock environment feeds
 * AccountsServiceImpl, which feeds AccountRepositoryImpl, and storage is a shared-preferences
 * store behind an encrypted repository. The store and the encrypted repository are fields, so
 * every repository a test builds shares them, while each repository gets its own cache. A second
 * repository given a throwing service can therefore succeed only by reading what the first one
 * stored.
 */
package app.account2

import akamai.AkamaiInterceptor
import analytics2.CompositeAnalyticsTracker
import app.analytics.RemoteConfigManager
import app.auth3.NoOpAccountsListener
import app.cache.DefaultRequestCodeResolver
import app.cards.CardActivationHack
import app.cards.MapCache
import app.crypto2.FallbackEncryptor
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.mock.RequestSelectorManager
import app.payment.PaymentPreferenceModel
import app.payment2.CachingSchedulerProvider
import app.payment2.ClusterRequest
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import app.verification.PermissionsRepository
import au.com.valrevan.utils.UtilsMarker
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.AccountsService
import com.valrevan.service.api.account.AccountsServiceImpl
import encrypted.storage.EncryptedRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Account listing through AccountRepositoryImpl over the Mock environment's channel client, as
 * the app graph builds it (AppModule2.provideAccountsRepository).
 */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val serializer = GsonSerializer()
    private val analytics = CompositeAnalyticsTracker()
    private val store = SharedPrefsStore(context, BehaviorSubject.create(), "accounts-repo-test")
    private val encrypted = EncryptedRepository(store, FallbackEncryptor(Throwable()), serializer)

    /**
     * Makes a dynamic proxy of interface T whose every method, equals and toString included,
     * throws an AssertionError that names the method. Any use of a collaborator this path should
     * not touch therefore fails the test. T must be an interface, because Proxy cannot implement a
     * class.
     */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("called ${method.name}")
        } as T

    private fun channel(): ChannelServicesAPI {
        val module = ApiModule(AkamaiInterceptor({ null }, notOnThisPath(), "akamai"), notOnThisPath(), store)
        val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
        // Schedulers.trampoline() runs the client's work on the calling thread, so blockingGet
        // returns without waiting on another thread.
        return module.provideChannelServicesApi(
            context, environment, module.getTimeout(), 0,
            module.provideRequestInterceptor(notOnThisPath(), module.getUserAgent(context), "1"), serializer,
            RequestSelectorManager(store, context),
            module.provideServiceErrorHandler(serializer, module.provideSslExceptionSubject(), analytics),
            notOnThisPath(), true, module.provideNetworkActivitiesInterceptor(analytics, context),
            module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository()),
            notOnThisPath(), analytics, Schedulers.trampoline()
        )
    }

    private fun repository(service: AccountsService): AccountRepositoryImpl {
        // A fresh cache for each repository keeps in-memory results from passing between the two
        // repositories of one test.
        val cache = MapCache()
        val remoteConfig = RemoteConfigManager(context)
        return AccountRepositoryImpl(
            service, object : PermissionsRepository {}, notOnThisPath(), encrypted, object : UtilsMarker {},
            PaymentPreferenceModel(encrypted), cache, DefaultRequestCodeResolver(), ClusterRequest(),
            CachingSchedulerProvider(Schedulers.trampoline()), NoOpAccountsListener(), 600_000L,
            remoteConfig, remoteConfig, "nop", "nop", arrayListOf(), CardActivationHack(cache)
        )
    }

    @Test
    fun accountsAreFetchedFromTheBankMappedAndStored() {
        val accounts = repository(AccountsServiceImpl(channel(), analytics, false, false)).getAccounts().blockingGet()

        // The Mock environment's response yields three accounts, in this order.
        assertEquals(listOf("ACC-3", "ACC-2", "ACC-4"), accounts.getAll().map { it.id })
        assertEquals("Savings", accounts.getAll()[1].accountName)
        // This second repository fails if it calls its service, so this list can only come from
        // the shared encrypted store.
        assertEquals(accounts.getAll().map { it.id }, repository(notOnThisPath()).getStoredAccountList().value!!.getAll().map { it.id })
    }

    @Test
    fun storedAccountsAreServedWithoutCallingTheBank() {
        // Fetches and stores the accounts. This repository is then discarded, so the next one has
        // only storage to read.
        repository(AccountsServiceImpl(channel(), analytics, false, false)).refreshAccounts().blockingAwait()

        val accounts = repository(notOnThisPath()).getAccounts().blockingGet()

        assertEquals(3, accounts.size())
    }
}
