/*
 * Handles the PENSION_PAYMENT transaction type. Submit acknowledges the activity instead of
 * fetching data, a decline checks authorisation, and details come from getAoPension. This class
 * does not override the status checks or history.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionDto
import io.reactivex.Single

class PensionPaymentMfaStrategy(private val repository: MfaApi) : MfaActivity<MfaAoPensionDto> {

    override val transactionType: String
        get() = "PENSION_PAYMENT"

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<MfaAoPensionDto> =
            repository.acknowledgeActivity(identity, activityId).toSingleDefault(MfaAoPensionDto())

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoPensionDto>> =
            repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaAoPensionDto>> =
            repository.getAoPension(activityId)
}
