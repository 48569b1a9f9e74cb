package app.device.filter

import au.com.valrevan.device.management.repository.model.Device

/**
 * Predicate that accepts a device only when its application list is not empty.
 */
object AppPresenceFilter : (Device) -> Boolean {

    override fun invoke(device: Device): Boolean {
        return device.applications.isNotEmpty()
    }
}
