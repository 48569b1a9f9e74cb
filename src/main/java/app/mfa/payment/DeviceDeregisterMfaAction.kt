/*
 * Handles the device deregistration MFA activity through MfaApi, and on approval can also
 * acknowledge this installation through an optional ActivityAcknowledger. submit fetches the
 * deactivation request and looks for a listed device whose installationId equals the one given at
 * construction. It calls acknowledge with deviceKey before emitting the request only when such a
 * device exists and all three optional constructor values are set. Declining and detail loading go
 * straight to the repository.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class DeviceDeregisterMfaAction(
    private val repository: MfaApi,
    private val deviceLookup: ActivityAcknowledger? = null,
    private val deviceKey: String? = null,
    private val installationId: String? = null
) : MfaActivity<DeactivateDevicesRequestDto> {

    private val actionType = "DEVICE_DEREGISTER"

    /**
     * The three status checks ignore the DTO and always return false.
     */
    override fun isPending(t: DeactivateDevicesRequestDto) = false

    override fun isCompleted(t: DeactivateDevicesRequestDto) = false

    override fun isRetryable(t: DeactivateDevicesRequestDto) = false

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<DeactivateDevicesRequestDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun submit(identity: IdentifyMfaNotification, accessToken: String?): Single<DeactivateDevicesRequestDto> {
        return repository.fetchDeactivateDevices(identity, accessToken)
            .flatMap {
                // When this installation is among the devices, acknowledge before emitting the request.
                val sameDevice = it.devices?.find {
                    // If the devices list is null, the safe call yields null, and the request is
                    // emitted with no acknowledgement.
                    it.installationId == installationId
                }
                // When installationId is null, a device with a null installationId can still
                // match. The null check here then routes the flow to the plain branch.
                if (sameDevice != null && deviceLookup != null && deviceKey != null && installationId != null) {
                    // The request is emitted only after acknowledge completes. An error from it
                    // fails the whole submit Single.
                    deviceLookup.acknowledge(deviceKey).toSingleDefault(it)
                } else {
                    Single.just(it)
                }
            }
    }

    override val transactionType: String get() = actionType

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<DeactivateDevicesRequestDto>> {
        return repository.getDeactivateDevicesDetails(activityId)
    }
}
