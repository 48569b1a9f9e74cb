package au.com.valrevan.device.health.model

import java.io.Serializable

/**
 * Both flags default to true, so a health value built with no arguments reads as healthy.
 */
data class DeviceHealth(
    val isTimeInSyncWithNtp: Boolean = true,
    val isConnectedToInternet: Boolean = true,
    /** Whether the device is known to be tampered with (the MFA challenge then disables its actions); no check sets it yet. */
    val isCompromised: Boolean = false
) : Serializable
