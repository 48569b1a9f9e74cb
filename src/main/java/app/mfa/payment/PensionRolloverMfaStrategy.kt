/*
 * Handles the PENSION_ROLLOVER transaction type for partial rollovers. Submit acknowledges the
 * activity and does not fetch any rollover data, a decline checks authorisation, and details come
 * from getAoPensionPartialRollover. This class does not override the status checks or history.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverDto
import io.reactivex.Single

class PensionRolloverMfaStrategy(private val repository: MfaApi) : MfaActivity<MfaAoPensionPartialRolloverDto> {

    override val transactionType: String
        get() = "PENSION_ROLLOVER"

    override fun submit(
        identity: IdentifyMfaNotification,
        activityId: String?
    ): Single<MfaAoPensionPartialRolloverDto> =
            repository.acknowledgeActivity(identity, activityId).toSingleDefault(MfaAoPensionPartialRolloverDto())

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoPensionPartialRolloverDto>> =
            repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaAoPensionPartialRolloverDto>> =
            repository.getAoPensionPartialRollover(activityId)
}
