/*
 * Builds the SDK's real component graph with the builder and checks which location fetcher it
 * holds for the device. With no services package installed, the fetcher is null and a location
 * request reports UNAVAILABLE on the geolocation result bus. After the package com.huawei.hwid is
 * installed in the shadow package manager, the graph holds a HuaweiLocationFetcherImpl.
 */
package com.telrofen.welcome_sdk.commons.components

import android.content.pm.PackageInfo
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK's graph as IncodeWelcome builds it: the geolocation that GeolocationModule picks for the device. */
@RunWith(RobolectricTestRunner::class)
class SdkGraphTest {
    private val application = RuntimeEnvironment.getApplication()

    private fun build() = IncodeWelcome.Builder(application, "http://localhost:8080/").build()

    @Test
    fun withoutGoogleOrHuaweiServicesTheSdksGeolocationReportsItUnavailable() {
        val welcome = build()
        // Subscribes before the request so the emitted state is recorded; only the state field is
        // compared.
        val states = welcome.getOnDeviceGeolocationResultBus().map { it.state }.test()
        assertNull(welcome.incodeWelcomeRepositoryComponent.iLocationFetcher)

        welcome.incodeWelcomeRepositoryComponent.geolocationManager.getUserLocation()

        // assertValues requires exactly this one emission.
        states.assertValues(FetchingState.UNAVAILABLE)
    }

    @Test
    fun aDeviceWithHuaweiServicesGetsTheHuaweiFetcherOnceForTheGraph() {
        // Installed before build() so the graph sees the package when it picks the fetcher.
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        val component = build().incodeWelcomeRepositoryComponent

        assertTrue(component.iLocationFetcher is HuaweiLocationFetcherImpl)
        // Reading the property twice gives equal values, so repeated reads do not produce
        // differing fetchers.
        assertEquals(component.iLocationFetcher, component.iLocationFetcher)
    }
}
