/*
 * Handles the super-withdrawal MFA activity; unlike the fetch-based handlers, submitting only
 * acknowledges the activity and returns no server details.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalDto
import io.reactivex.Single

class SuperWithdrawalHandler(private val repository: MfaApi) : MfaActivity<MfaAoSuperWithdrawalDto> {

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<MfaAoSuperWithdrawalDto> {
        // acknowledgeActivity yields a completion signal, so toSingleDefault emits a fresh empty
        // DTO once it completes, and an error is passed on instead.
        return repository.acknowledgeActivity(identity, activityId)
            .toSingleDefault(MfaAoSuperWithdrawalDto())
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoSuperWithdrawalDto>> {
        return repository.isAuthorised(identity).map { DenyResponse.Complete }
    }

    override val transactionType: String get() = "SUPER_WITHDRAWAL"

    override fun getActivityDetails(activityId: String) = repository.getAoSuperWithdrawal(activityId)
}
