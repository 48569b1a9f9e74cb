package app.device.filter

import au.com.valrevan.device.management.repository.model.Device

/**
 * Trims each device's applications first, then drops devices without a non-blank id or with no
 * applications left.
 */
object DeviceFilter {

    fun filterActiveDevices(devices: List<Device>): List<Device> {
        return devices.asSequence()
            .map(ActiveApplicationFilter)
            .filter(DeviceIdFilter)
            .filter(AppPresenceFilter)
            .toList()
    }
}
