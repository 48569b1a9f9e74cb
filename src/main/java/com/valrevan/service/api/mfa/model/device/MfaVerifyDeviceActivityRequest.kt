package com.valrevan.service.api.mfa.model.device

/**
 * Represents a request to verify a device for Multi-Factor Authentication (MFA).
 */
interface MfaVerifyDeviceActivityRequest {

    /**
     * The name of the device to be verified.
     */
    val deviceName: String?

    /**
     * The name of the application associated with the device.
     */
    val applicationName: String?

    /**
     * The type of the device.
     */
    val deviceType: String?

    /**
     * The type of MFA application used for authentication.
     */
    val mfaAppType: MfaAppType?

    /**
     * The location from which the device is being verified.
     */
    val location: String?

    /**
     * A unique identifier for the device's application installation.
     */
    val installationId: String?
}
