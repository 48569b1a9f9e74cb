package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalDto
import io.reactivex.Single

class SuperWithdrawalHandler(private val repository: MfaApi) : MfaActivity<MfaAoSuperWithdrawalDto> {

    override fun submit(identity: IdentifyMfaNotification, activityId: String): Single<MfaAoSuperWithdrawalDto> {
        return repository.confirm(identity, activityId)
            .toSingleDefault(MfaAoSuperWithdrawalDto())
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoSuperWithdrawalDto>> {
        return repository.declineMfa(identity).map { DenyResponse.Complete }
    }

    override fun getTransactionType(): String = "SUPER_WITHDRAWAL"

    override fun getActivityDetails(activityId: String) = repository.getAoSuperWithdrawal(activityId)
}
