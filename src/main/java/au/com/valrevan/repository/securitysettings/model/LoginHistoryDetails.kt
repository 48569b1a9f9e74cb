/*
 * Turns a login-history record into a user-facing description template, chosen from its source
 * object name, HTTP status code and event name. The template is computed once, when the object is
 * built, and stored as a property. The other fields pass through unchanged. Some templates contain
 * a %s placeholder that String.format can fill. Any combination that no branch covers gets the
 * empty EVENT_NAME_INVALID.
 */
package au.com.valrevan.repository.securitysettings.model

import java.net.HttpURLConnection

data class LoginHistoryDetails(
    val deviceName: String,
    val deviceType: String,
    val status: Int,
    val sourceObjectName: String,
    val eventName: String,
    val accessDate: String,
    val accessLocation: String,
    val channel: String,
    val installId: String
) {

    companion object {
        /**
         * Neither 200 nor 401, so a record with this status matches no branch and gets
         * EVENT_NAME_INVALID.
         */
        const val STATUS_UNKNOWN = -1
        /**
         * Source object names are compared with ==, so they must match exactly, case included.
         */
        private const val BROWSER_LOGIN_EVENT = "BrowserLoginEvent"
        private const val AUTHENTICATOR_LOGIN_EVENT = "AuthenticatorLoginEvent"
        private const val DEVICE_LOGIN_EVENT = "DeviceLoginEvent"

        /**
         * Event names are matched with equals(ignoreCase = true), so "pin login" matches
         * EVENT_NAME_PIN_LOGIN.
         */
        private const val EVENT_NAME_MAC_LOGIN = "MAC Login"
        private const val EVENT_NAME_MAC_LOGIN_LOCKED = "MAC Login Locked"
        private const val EVENT_NAME_BROWSER_LOGIN_DENIED = "Browser Login Denied"
        private const val EVENT_NAME_DEVICE_VERIFICATION = "Device Verification"
        private const val EVENT_NAME_DEVICE_REGISTRATION = "Device Registration"
        private const val EVENT_NAME_DEVICE_DEREGISTRATION = "Device Deregistration"
        private const val EVENT_NAME_BIOMETRIC_LOGIN = "Biometric Login"
        private const val EVENT_NAME_PIN_LOGIN = "PIN Login"
        /**
         * Marks a record whose source, status and event name match no branch.
         */
        const val EVENT_NAME_INVALID = ""

        const val CHANNEL_MOBILE = "Mobile"
    }

    /**
     * Branches are tested from top to bottom and the first match wins. Only status 200 (HTTP_OK)
     * and 401 (HTTP_UNAUTHORIZED) are checked. For example, DeviceLoginEvent with 401 and "PIN
     * Login" reaches "Unsuccessful %s app login".
     */
    val eventDescriptionTemplate: String = when {
        // Browser success ignores eventName, so any event name with status 200 reads as a
        // successful login.
        sourceObjectName == BROWSER_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_OK -> {
            "Successful login"
        }
        // Browser 401s are told apart only by event name. A 401 with any other event name falls
        // through to the empty template.
        sourceObjectName == BROWSER_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                eventName.equals(EVENT_NAME_MAC_LOGIN, ignoreCase = true) -> {
            "Incorrect Password"
        }
        sourceObjectName == BROWSER_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                eventName.equals(EVENT_NAME_MAC_LOGIN_LOCKED, ignoreCase = true) -> {
            "Account locked"
        }
        sourceObjectName == BROWSER_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                eventName.equals(EVENT_NAME_BROWSER_LOGIN_DENIED, ignoreCase = true) -> {
            "Login denied"
        }
        // Authenticator templates are complete strings with no %s, unlike the device ones.
        sourceObjectName == AUTHENTICATOR_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_OK &&
                eventName.equals(EVENT_NAME_DEVICE_VERIFICATION, ignoreCase = true) -> {
            "Successful Authenticator app registration"
        }
        (sourceObjectName == AUTHENTICATOR_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                eventName.equals(EVENT_NAME_DEVICE_VERIFICATION, ignoreCase = true)) ||
                (sourceObjectName == AUTHENTICATOR_LOGIN_EVENT &&
                        status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                        eventName.equals(EVENT_NAME_DEVICE_REGISTRATION, ignoreCase = true)) ||
                (sourceObjectName == AUTHENTICATOR_LOGIN_EVENT &&
                        status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                        eventName.equals(EVENT_NAME_MAC_LOGIN, ignoreCase = true)) -> {
            "Unsuccessful Authenticator app registration"
        }
        // Deregistration counts only with status 200. A 401 deregistration falls through to the
        // empty template.
        sourceObjectName == AUTHENTICATOR_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_OK &&
                eventName.equals(EVENT_NAME_DEVICE_DEREGISTRATION, ignoreCase = true) -> {
            "Deactivated"
        }
        // The %s placeholder is left for a caller to fill with String.format.
        sourceObjectName == DEVICE_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_OK &&
                eventName.equals(EVENT_NAME_DEVICE_VERIFICATION, ignoreCase = true) -> {
            "Successful %s app registration"
        }
        (sourceObjectName == DEVICE_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                eventName.equals(EVENT_NAME_DEVICE_VERIFICATION, ignoreCase = true)) ||
                (sourceObjectName == DEVICE_LOGIN_EVENT &&
                        status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                        eventName.equals(EVENT_NAME_DEVICE_REGISTRATION, ignoreCase = true)) -> {
            "Unsuccessful %s app registration"
        }
        (sourceObjectName == DEVICE_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_OK &&
                eventName.equals(EVENT_NAME_PIN_LOGIN, ignoreCase = true)) ||
                (sourceObjectName == DEVICE_LOGIN_EVENT &&
                        status == HttpURLConnection.HTTP_OK &&
                        eventName.equals(EVENT_NAME_BIOMETRIC_LOGIN, ignoreCase = true)) -> {
            "Successful %s app login"
        }
        (sourceObjectName == DEVICE_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                eventName.equals(EVENT_NAME_PIN_LOGIN, ignoreCase = true)) ||
                (sourceObjectName == DEVICE_LOGIN_EVENT &&
                        status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                        eventName.equals(EVENT_NAME_BIOMETRIC_LOGIN, ignoreCase = true)) -> {
            "Unsuccessful %s app login"
        }
        // From a device, a MAC Login 401 is described as a failed registration, not a failed
        // login.
        sourceObjectName == DEVICE_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_UNAUTHORIZED &&
                eventName.equals(EVENT_NAME_MAC_LOGIN, ignoreCase = true) -> {
            "Unsuccessful %s app registration"
        }
        // From a device, a MAC Login 200 likewise reads as a successful registration.
        sourceObjectName == DEVICE_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_OK &&
                eventName.equals(EVENT_NAME_MAC_LOGIN, ignoreCase = true) -> {
            "Successful %s app registration"
        }
        // Device deregistration produces the same "Deactivated" text as the authenticator branch.
        sourceObjectName == DEVICE_LOGIN_EVENT &&
                status == HttpURLConnection.HTTP_OK &&
                eventName.equals(EVENT_NAME_DEVICE_DEREGISTRATION, ignoreCase = true) -> {
            "Deactivated"
        }
        else -> EVENT_NAME_INVALID
    }
}
