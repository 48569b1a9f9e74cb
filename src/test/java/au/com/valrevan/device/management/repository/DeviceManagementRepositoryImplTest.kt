/*
 * Builds a DeviceManagementRepositoryImpl on the real ApiModule channel client in the "Mock"
 * environment, then lists devices twice, once unfiltered and once with the default filter.
 * Collaborators the path should never touch are notOnThisPath proxies, so an unexpected call fails
 * the test and names the method. Trampoline schedulers keep every Rx step on the test thread, so
 * blockingGet returns the mock responses in order.
 */
package au.com.valrevan.device.management.repository

import akamai.AkamaiInterceptor
import analytics2.CompositeAnalyticsTracker
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.mock.RequestSelectorManager
import app.payment2.CachingSchedulerProvider
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import com.valrevan.service.api.devicemanagement.DeviceManagementServiceImpl
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The registered devices through DeviceManagementRepositoryImpl over the Mock channel client. */
@RunWith(RobolectricTestRunner::class)
class DeviceManagementRepositoryImplTest {

    /**
     * Makes a dynamic proxy for T in which every method throws AssertionError with the method's
     * name. T must be an interface, because Proxy only implements interfaces; for a class,
     * newProxyInstance throws IllegalArgumentException.
     */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("called ${method.name}")
        } as T

    @Test
    fun verifiedDevicesAreListedWithTheirDisplayNames() {
        val context = RuntimeEnvironment.getApplication()
        val serializer = GsonSerializer()
        val analytics = CompositeAnalyticsTracker()
        // The named preferences file keeps this test's stored values apart. The same store is
        // passed to the module and to the RequestSelectorManager.
        val store = SharedPrefsStore(context, BehaviorSubject.create(), "devices-repo-test")
        val module = ApiModule(AkamaiInterceptor({ null }, notOnThisPath(), "akamai"), notOnThisPath(), store)
        // Only the environment name "Mock" and the client id are set; every other field is left
        // empty.
        val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
        val channel = module.provideChannelServicesApi(
            context, environment, module.getTimeout(), 0,
            module.provideRequestInterceptor(notOnThisPath(), module.getUserAgent(context), "1"), serializer,
            RequestSelectorManager(store, context),
            module.provideServiceErrorHandler(serializer, module.provideSslExceptionSubject(), analytics),
            notOnThisPath(), true, module.provideNetworkActivitiesInterceptor(analytics, context),
            module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository()),
            notOnThisPath(), analytics, Schedulers.trampoline()
        )
        // The assertions below expect "DEVICE-1" to be the only verified device and "Work phone"
        // to be the first display name. Those two values are passed here as positional arguments.
        val repository = DeviceManagementRepositoryImpl(
            DeviceManagementServiceImpl(channel, notOnThisPath(), analytics), CachingSchedulerProvider(Schedulers.trampoline()),
            analytics, serializer, "DEVICE-1", "Work phone", "android", notOnThisPath(), notOnThisPath(), notOnThisPath()
        )

        // Passing onlyVerified = false asks for every device the mock returns.
        val all = repository.getDevices(onlyVerified = false).blockingGet()
        // With no argument, the call is expected to keep only verified devices, as the smaller
        // list below shows.
        val verified = repository.getDevices().blockingGet()

        // The comparison checks order as well as content: "Work phone" must come before "iPhone".
        assertEquals(listOf("Work phone", "iPhone"), all.map { it.deviceDisplayName })
        assertEquals(listOf("DEVICE-1"), verified.map { it.deviceId })
    }
}
