package app.device.filter

import au.com.valrevan.device.management.repository.model.Device

/**
 * Predicate that accepts a device only when deviceId is non-null and not blank.
 */
object DeviceIdFilter : (Device) -> Boolean {

    override fun invoke(device: Device): Boolean {
        return device.deviceId?.isNotBlank() ?: false
    }
}
