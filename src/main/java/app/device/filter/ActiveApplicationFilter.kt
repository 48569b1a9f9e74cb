package app.device.filter

import au.com.valrevan.device.management.repository.model.Device

/**
 * Maps a device to a copy that keeps only applications whose status is true and whose
 * verificationStatus equals "verified".
 */
object ActiveApplicationFilter : (Device) -> Device {

    override fun invoke(device: Device): Device {
        return device.copy(applications = device.applications.filter {
            it.status && it.verificationStatus == "verified"
        })
    }
}
