package app.mfa.payment

import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto

/**
 * Mapper to convert a [Boolean] response to a [DenyResponse].
 */
internal class DeviceVerificationMapper private constructor() : (Boolean) -> DenyResponse<MfaVerifyDeviceActivityDetailsDto> {

    companion object {
        val instance = DeviceVerificationMapper()
    }

    /**
     * Every Boolean, true or false, maps to Complete; the value is ignored.
     */
    override fun invoke(it: Boolean) = DenyResponse.Complete
}
