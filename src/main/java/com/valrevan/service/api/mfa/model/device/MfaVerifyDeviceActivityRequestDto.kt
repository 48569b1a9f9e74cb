package com.valrevan.service.api.mfa.model.device

import com.google.gson.annotations.SerializedName

/**
 * Represents a [MfaVerifyDeviceActivityRequest] object as a DTO.
 *
 * @property deviceName The name of the device to be verified.
 * @property applicationName The name of the application associated with the device.
 * @property deviceType The type of the device.
 * @property mfaAppType The type of MFA application used for authentication.
 * @property location The location from which the device is being verified.
 * @property installationId A unique identifier for the device's application installation.
 */
class MfaVerifyDeviceActivityRequestDto(
    @SerializedName("device_name") override val deviceName: String?,
    @SerializedName("application_name") override val applicationName: String?,
    @SerializedName("device_type") override val deviceType: String?,
    @SerializedName("mfa_app_type") override val mfaAppType: MfaAppType?,
    @SerializedName("location") override val location: String?,
    @SerializedName("installation_id") override val installationId: String?
) : MfaVerifyDeviceActivityRequest
