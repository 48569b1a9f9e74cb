/*
 * Handles the version 3 device-verification MFA activity: submit and getActivityDetails fetch the
 * V3 DTO through MfaApi, declineMfa maps the authorisation call to a completed deny, and
 * transactionType reports DEVICE_VERIFICATION_V3.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsDto
import io.reactivex.Single

class DeviceVerificationV3Handler(private val repository: MfaApi) : MfaActivity<MfaVerifyDeviceV3ActivityDetailsDto> {

    private val activityType = "DEVICE_VERIFICATION_V3"

    override fun submit(
        identity: IdentifyMfaNotification,
        activityId: String?
    ): Single<MfaVerifyDeviceV3ActivityDetailsDto> {
        return repository.fetchVerifyDeviceV3(identity, activityId)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaVerifyDeviceV3ActivityDetailsDto>> {
        // The emitted value is ignored, so only the success or error of isAuthorised matters.
        return repository.isAuthorised(identity).map { DenyResponse.Complete }
    }

    override val transactionType: String get() = activityType

    override fun getActivityDetails(activityId: String) = repository.getVerifyDeviceV3Details(activityId)

    /**
     * These return false for every details object, so they never reflect the DTO's contents.
     */
    override fun isPending(details: MfaVerifyDeviceV3ActivityDetailsDto): Boolean = false
    override fun isCompleted(details: MfaVerifyDeviceV3ActivityDetailsDto): Boolean = false
    override fun isRetryable(details: MfaVerifyDeviceV3ActivityDetailsDto): Boolean = false
}
