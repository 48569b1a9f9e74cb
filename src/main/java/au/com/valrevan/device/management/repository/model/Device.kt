/*
 * Models one device with its names, access details and installed applications, and derives a
 * display type and whether any authenticator is installed.
 */
package au.com.valrevan.device.management.repository.model

import app.payment2.nullIfBlank
import java.io.Serializable

data class Device(
    val model: String,
    val deviceName: String,
    val deviceDisplayName: String,
    val deviceId: String,
    val lastAccessDate: String,
    val lastAccessLocation: String?,
    val applications: List<Application>
) : Serializable {

    /**
     * When nullIfBlank yields null for the model, "Other" is returned instead.
     */
    fun friendlyDeviceType(): String = model.nullIfBlank() ?: "Other"

    fun hasAuthenticator() = applications.any { it.isAuthenticator() }
}
