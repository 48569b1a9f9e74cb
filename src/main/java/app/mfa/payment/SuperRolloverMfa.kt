package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverDto
import io.reactivex.Single

class SuperRolloverMfa(
    private val repository: MfaApi
) : MfaActivity<MfaAoSuperRolloverDto> {

    override val transactionType = "SUPER_ROLLOVER"

    override fun submit(identity: IdentifyMfaNotification, identifier: String?): Single<MfaAoSuperRolloverDto> {
        // Acknowledging returns no body, so success emits a freshly constructed
        // MfaAoSuperRolloverDto rather than server data.
        return repository.acknowledgeActivity(identity, identifier)
            .toSingleDefault(MfaAoSuperRolloverDto())
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoSuperRolloverDto>> {
        // Decline completes whenever isAuthorised succeeds; its Boolean is never inspected.
        return repository.isAuthorised(identity).map(SuperRolloverMapper.instance)
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaAoSuperRolloverDto>> {
        return repository.getAoSuperRollover(activityId)
    }

    override fun getHistory(customerId: String): Single<HistoryResponse> {
        return super.getHistory(customerId)
    }

    /**
     * Unlike the other activities here, retry, skip and cancel all defer to the MfaActivity
     * defaults.
     */
    override fun isRetryable(t: MfaAoSuperRolloverDto) = super.isRetryable(t)

    override fun isPending(t: MfaAoSuperRolloverDto) = super.isPending(t)

    override fun isCancelled(t: MfaAoSuperRolloverDto) = super.isCancelled(t)

    override fun isCompleted(t: MfaAoSuperRolloverDto) = super.isCompleted(t)
}
