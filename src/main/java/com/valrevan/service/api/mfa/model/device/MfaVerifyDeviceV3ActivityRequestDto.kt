package com.valrevan.service.api.mfa.model.device

import com.google.gson.annotations.SerializedName

/**
 * Represents a DTO for a [MfaVerifyDeviceActivityRequest] object in an MFA (Multi-Factor Authentication) context.
 *
 * @property deviceName The name of the device to be verified.
 * @property applicationName The name of the application associated with the device.
 * @property deviceType The type of the device.
 * @property mfaAppType The type of MFA application used for authentication.
 * @property location The location from which the device is being verified.
 * @property installationId A unique identifier for the device's application installation.
 */
class MfaVerifyDeviceV3ActivityRequestDto(
    @SerializedName("deviceName") override val deviceName: String?,
    @SerializedName("applicationName") override val applicationName: String?,
    @SerializedName("deviceType") override val deviceType: String?,
    @SerializedName("mfaAppType") override val mfaAppType: MfaAppType?,
    @SerializedName("location") override val location: String?,
    @SerializedName("installId") override val installationId: String?
) : MfaVerifyDeviceActivityRequest
