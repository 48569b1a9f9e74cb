/*
 * Declares device push registration and a registration status check. A default helper turns a
 * registered-devices response into the installation IDs of its enabled entries.
 */
package push.notification

import com.gojuno.koptional.Optional as ApiResponse
import com.valrevan.service.api.gcm.model.RegisteredAccountsToPushNotificationDto
import com.valrevan.service.api.gcm.model.RegisteredDevicesToPushNotificationDto
import io.reactivex.Completable
import io.reactivex.Single

interface PushRegistrationService {
    fun registerDevice(): Completable

    fun isUserPushRegistered(emptyBody: Boolean = false): Single<ApiResponse<Boolean>>

    /**
     * Returns an empty list for a null response. An entry whose enabled flag is null counts as
     * disabled, and a missing installationId becomes an empty string. The result keeps response
     * order and any duplicates; for example, enabled with id a, enabled null, and enabled with no
     * id gives a and an empty string.
     */
    fun getEnabledInstallationIds(response: RegisteredDevicesToPushNotificationDto?): List<String> {
        val enabledDevices = ArrayList<String>()

        if (response != null) {
            // All devices that are enabled
            val thisInstallationEnabledDevices = ArrayList<RegisteredAccountsToPushNotificationDto>()
            for (device in response) {
                val enabled = device.enabled
                if (enabled != null && enabled) {
                    thisInstallationEnabledDevices.add(device)
                }
            }

            // Installation IDs of the enabled devices, empty where missing
            for (device in thisInstallationEnabledDevices) {
                enabledDevices.add(device.installationId ?: "")
            }
        }
        return enabledDevices
    }
}
