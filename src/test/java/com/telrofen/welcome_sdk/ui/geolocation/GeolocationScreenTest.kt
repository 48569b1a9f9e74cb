/*
 * Opens GeolocationActivity through Robolectric after installing a repository component made of a
 * recording repository and an optional LocationFetcher. The fetcher never yields a location.
 * Instead, tests push results straight onto the SDK's on-device geolocation bus. They then read
 * the labels, the recorded repository calls, the geolocation result bus and whether the activity
 * is finishing. RxJava runs on the trampoline, so every reaction completes before the push or
 * click returns.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.Manifest
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK's geolocation screen, opened as the SDK opens it, over its presenter and the on-device result bus. */
@RunWith(RobolectricTestRunner::class)
class GeolocationScreenTest {
    private lateinit var welcome: IncodeWelcome
    /**
     * Each repository call as one list: "stored" with the location text for setCurrentLocation, or
     * the eleven sendGeolocation arguments in parameter order.
     */
    private val sent = mutableListOf<List<Any?>>()
    /**
     * Counts getLastLocation calls, which shows whether the screen asked for a location.
     */
    private var fetches = 0

    private val repository = object : IncodeWelcomeRepository(null, null) {
        override fun setCurrentLocation(location: String?) {
            sent += listOf("stored", location)
        }

        override fun sendGeolocation(latitude: Double, longitude: Double, street: String?, number: String?, city: String?,
                                     district: String?, state: String?, region: String?, zip: String?, code: String?,
                                     country: String?): Observable<ResponseGeolocation> {
            sent += listOf(latitude, longitude, street, number, city, district, state, region, zip, code, country)
            // Every upload fails, so the tests check that the screen carries on without the
            // server's answer.
            return Observable.error(IOException("offline"))
        }
    }

    private val fetcher = object : LocationFetcher {
        // Each call counts itself and returns a new Task that nothing completes.
        override fun getLastLocation(): Task<Location> = Task<Location>().also { fetches++ }
        override fun stopAllLocationUpdates() {}
        override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {}
        override fun removeLocationUpdates(locationCallback: LocationCallback) {}
    }

    private fun useFetcher(locationFetcher: LocationFetcher?) {
        // Passing null installs the component with no location fetcher.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository, locationFetcher)
    }

    @Before
    fun setUp() {
        // Trampoline runs scheduled work on the calling thread, so uploads and result handling run
        // synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * setup drives the activity through creation to resumed.
     */
    private fun open() = Robolectric.buildActivity(GeolocationActivity::class.java).setup().get()

    private fun message(activity: GeolocationActivity) =
        activity.findViewById<TextView>(R.id.tvLocationDisabledLabel).text.toString()

    @Test
    fun withoutLocationServicesTheScreenSaysSoWithoutSearching() {
        // Without a fetcher the screen shows the unavailable text, hides the progress bar and
        // makes no fetch.
        useFetcher(null)
        val activity = open()

        assertEquals(activity.getString(R.string.onboard_sdk_geolocation_unavailable), message(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        // Continue would go on with a GeolocationUnavailableException, whose message is hidden: the job stops there.
    }

    @Test
    fun aFoundLocationIsShownStoredSentAndPublished() {
        // Fine location is granted before opening, so the screen fetches as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        useFetcher(fetcher)
        val results = welcome.geolocationBus.test()
        val activity = open()
        // Opening the screen asked for the last location exactly once.
        assertEquals(1, fetches)

        val address = IncodeWelcome.AddressFields("Calle 1", "Centro", "06000", "Mexico City", "CDMX", "Mexico")
        // The values after the coordinates follow sendGeolocation's parameter order: street,
        // number, city, district, state, region, zip, code, country. The final text is the one
        // displayed and stored.
        welcome.getOnDeviceGeolocationResultBus().onNext(OnDeviceGeolocationResult(FetchingState.RESULT, address,
            19.43, -99.13, "Calle 1", "12", "Mexico City", "Centro", "CDMX", null, "06000", "MX", "Mexico",
            "Mexico City, CDMX, Mexico"))

        assertEquals("Mexico City, CDMX, Mexico", activity.findViewById<TextView>(R.id.tvLocationValue).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvLocationValue).visibility)
        // The first recorded call stores the display text, and the second uploads the fields.
        assertEquals(listOf("stored", "Mexico City, CDMX, Mexico"), sent[0])
        assertEquals(listOf(19.43, -99.13, "Calle 1", "12", "Mexico City", "Centro", "CDMX", null, "06000", "MX", "Mexico"), sent[1])

        // The upload failed; Continue still hands on what the device found.
        activity.findViewById<Button>(R.id.btnContinue).performClick()
        val result = results.values().single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        // A zero delta shows the coordinates pass through unchanged, and the address fields are
        // the same value that was pushed.
        assertEquals(19.43, result.latitude, 0.0)
        assertEquals(-99.13, result.longitude, 0.0)
        assertEquals(address, result.addressFields)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutThePermissionContinueAsksForItAndNoNetworkKeepsTheScreen() {
        useFetcher(fetcher)
        val results = welcome.geolocationBus.test()
        val activity = open()

        // Without the permission the screen shows the disabled text and never fetches.
        assertEquals(activity.getString(R.string.onboard_sdk_geolocation_disabled), message(activity))
        assertEquals(0, fetches)
        activity.findViewById<Button>(R.id.btnContinue).performClick()
        // Continue requests the fine-location permission and only that one.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // After a NO_NETWORK result, Continue publishes nothing and the screen stays open.
        welcome.getOnDeviceGeolocationResultBus().onNext(OnDeviceGeolocationResult(FetchingState.NO_NETWORK))
        activity.findViewById<Button>(R.id.btnContinue).performClick()
        assertTrue(results.values().isEmpty())
        assertFalse(activity.isFinishing)
    }
}
