/*
 * Robolectric tests of the device-verification rows built by VerifyDeviceV3Mapper and
 * MfaVerifyDeviceItemMapper. The mock details and device list are loaded through MockChannelApi
 * and MockAssetLoader when the test instance is constructed, blocking on each Single. The second
 * test swaps in inline request payloads to reach the fallback cases. Each test passes a DataState
 * holding the details, an optional login account and the device list, and checks the rows in
 * order.
 */
package app.mfa.items

import app.device.DeviceMapper
import app.mock.FileAssetManager
import app.mock.MockAssetLoader
import app.provider.GsonSerializer
import app.res2.R
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.MfaMapItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.google.gson.Gson
import app.mock.DefaultErrorConverter
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsDto
import com.valrevan.service.api.mock.MockChannelApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The device-verification action's rows, built by the first commit's builders from the Mock bank's
 * details (assets/mock/ChannelApi/mfaVerifyDeviceV3Details) and device list (getDevices).
 */
@RunWith(RobolectricTestRunner::class)
class MfaVerifyDeviceRowsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resources = context.resources
    /**
     * The mock API answers from the asset folder named mock; JUnit builds a new instance per test,
     * so this setup runs again for each test.
     */
    private val api = MockChannelApi(
        MockAssetLoader(GsonSerializer(), FileAssetManager(context, "mock"), null, "default.json", 0, emptyMap(), emptyMap(), DefaultErrorConverter())
    )
    /**
     * blockingGet runs the mock call synchronously, and the !! makes setup fail at once if the
     * answer has no data.
     */
    private val details = api.getMfaVerifyDeviceV3Details("activity-1").blockingGet().data!!
    /**
     * The device DTOs are mapped to the app's device model, and the mappers look up the install id
     * in this list.
     */
    private val devices = api.getDevices(null, null).blockingGet().data!!.devices!!.map(DeviceMapper()::toDevice)
    /**
     * The first assertion expects mac, not id, in the account row.
     */
    private val account = UserAccount(id = "user-1", mac = "12345678")

    /**
     * Wraps a request fragment under request_payload so that either DTO type can be built from a
     * few fields.
     */
    private fun <T> withRequest(json: String, type: Class<T>) = Gson().fromJson("""{"request_payload":$json}""", type)

    @Test
    fun mockVerifyDeviceShowsTheLoginTheListedModelAndTheMap() {
        val items = VerifyDeviceV3Mapper(resources)
            .buildItems(DataState(details = details, userAccount = account, deviceList = devices), null)

        // The rows come in a fixed order: the login account, then the model of the matching listed
        // device, then the map.
        assertEquals(MfaKeyValueItem(resources.getString(R.string.mfa_account), "12345678"), items[0])
        assertEquals(MfaKeyValueItem(resources.getString(R.string.mfa_verify_device_header), "Pixel 8"), items[1])
        val map = (items[2] as MfaMapItem).item
        // The tolerance is zero, so the mapper must pass the coordinates through unchanged.
        assertEquals(-33.8688, map.lat, 0.0)
        assertEquals(151.2093, map.long, 0.0)
        assertEquals("Sydney, NSW, Australia", map.address)
        // Exactly three rows; the mapper emits nothing else for these details.
        assertEquals(3, items.size)
    }

    @Test
    fun anUnlistedInstallFallsBackToTheDeviceTypeAndNoCoordinatesGiveNoMap() {
        // This location has a city and a country code but no coordinates, which is the case that
        // yields no map row.
        val location = "city=sydney,country_code=AU"
        val expected = listOf(MfaKeyValueItem(resources.getString(R.string.mfa_verify_device_header), "Android"))
        // With no userAccount there is no account row, and the install id OTHER matches no listed
        // device, so the header row shows the deviceType instead.
        assertEquals(expected, VerifyDeviceV3Mapper(resources).buildItems(
            DataState(details = withRequest("""{"deviceType":"Android","installId":"OTHER","location":"$location"}""", MfaVerifyDeviceV3ActivityDetailsDto::class.java), deviceList = devices), null))
        // The older DTO uses snake_case keys, but it must produce the same single row.
        assertEquals(expected, MfaVerifyDeviceItemMapper(resources).buildItems(
            DataState(details = withRequest("""{"device_type":"Android","installation_id":"OTHER","location":"$location"}""", MfaVerifyDeviceActivityDetailsDto::class.java), deviceList = devices), null))
    }
}
