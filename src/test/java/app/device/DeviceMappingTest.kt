/*
 * Parses DeviceDto JSON with Gson and maps it through DeviceMapper, then checks the display name's
 * fallback order and DeviceFilter's rule for active devices.
 */
package app.device

import app.device.filter.DeviceFilter
import com.google.gson.Gson
import com.valrevan.service.api.devicemanagement.model.DeviceDto
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceMappingTest {

    private fun device(json: String) = DeviceMapper().toDevice(Gson().fromJson(json, DeviceDto::class.java))

    @Test
    fun displayNameIsTheDeviceNameThenTheModelThenAFallback() {
        // Runs of whitespace inside the name collapse to one space, so "Jane's \t phone" becomes
        // "Jane's phone".
        assertEquals("Jane's phone", device("""{"device_name":"Jane's \t phone","model":"Pixel"}""").deviceDisplayName)
        // A name that is only spaces falls back to the model, and the model "iPhone99,9" is shown
        // as "iPhone".
        assertEquals("iPhone", device("""{"device_name":"  ","model":"iPhone99,9"}""").deviceDisplayName)
        // With no name and no model, the fixed fallback text is used.
        assertEquals("Unknown device", device("""{}""").deviceDisplayName)
    }

    @Test
    fun activeDevicesKeepOnlyVerifiedActiveAppsAndDevicesWithAnIdAndSuchAnApp() {
        val app = """{"app_identifier":"authenticator","status":true,"verification_state":"verified","device_token":"t"}"""
        val devices = listOf(
            device("""{"device_uuid":"d1","applications":[$app,{"app_identifier":"mbanking","status":true,"verification_state":"unverified"}]}"""),
            device("""{"device_uuid":" ","applications":[$app]}"""),
            device("""{"device_uuid":"d3","applications":[{"app_identifier":"authenticator","status":false,"verification_state":"verified"}]}""")
        )

        val active = DeviceFilter.filterActiveDevices(devices)

        // d1 stays. The device with id " " is dropped although its app is active, and d3 is
        // dropped because its only app has status false.
        assertEquals(listOf("d1"), active.map { it.deviceId })
        // Inside a kept device, the unverified mbanking app is removed and only the verified,
        // active app remains.
        assertEquals(listOf("authenticator"), active[0].applications.map { it.appIdentifier })
        // The kept app still carries the device token from its JSON.
        assertEquals("t", active[0].applications[0].deviceToken)
    }
}
