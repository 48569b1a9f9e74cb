package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto
import io.reactivex.Single

class DeviceVerificationMfa(
    private val repository: MfaApi
) : MfaActivity<MfaVerifyDeviceActivityDetailsDto> {

    override val transactionType = "DEVICE_VERIFICATION"

    override fun submit(identity: IdentifyMfaNotification, identifier: String?): Single<MfaVerifyDeviceActivityDetailsDto> {
        // The fetched device details are the success value; repository errors pass through
        // unchanged.
        return repository.fetchVerifyDevice(identity, identifier)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaVerifyDeviceActivityDetailsDto>> {
        // Decline completes whenever isAuthorised succeeds; the Boolean it returns is not
        // inspected.
        return repository.isAuthorised(identity).map(DeviceVerificationMapper.instance)
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaVerifyDeviceActivityDetailsDto>> {
        return repository.getVerifyDeviceDetails(activityId)
    }

    override fun getHistory(customerId: String): Single<HistoryResponse> {
        return super.getHistory(customerId)
    }

    /**
     * Never retryable, pending or cancelled; only isCompleted defers to the MfaActivity
     * default.
     */
    override fun isRetryable(t: MfaVerifyDeviceActivityDetailsDto) = false

    override fun isPending(t: MfaVerifyDeviceActivityDetailsDto) = false

    override fun isCancelled(t: MfaVerifyDeviceActivityDetailsDto) = false

    override fun isCompleted(t: MfaVerifyDeviceActivityDetailsDto) = super.isCompleted(t)

}
