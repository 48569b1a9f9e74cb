package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.MfaVrrSubmit
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class VariableRateReviewMfa(
    private val repository: MfaApi
) : MfaActivity<MfaVrrSubmit> {

    override val transactionType = "VARIABLE_RATE_REVIEW"

    override fun submit(identity: IdentifyMfaNotification, identifier: String?): Single<MfaVrrSubmit> {
        // The fetched MfaVrrSubmit is the success value; repository errors pass through unchanged.
        return repository.fetchVrrSubmit(identity, identifier)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaVrrSubmit>> {
        // Declining completes whenever isAuthorised succeeds, because the mapper ignores its
        // Boolean.
        return repository.isAuthorised(identity).map(VariableRateReviewMapper.instance)
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaVrrSubmit>> {
        return repository.getVrrSubmitDetails(activityId)
    }

    override fun getHistory(customerId: String): Single<HistoryResponse> {
        return super.getHistory(customerId)
    }

    /**
     * Never retryable, pending or cancelled; isCompleted keeps the interface default.
     */
    override fun isRetryable(t: MfaVrrSubmit) = false

    override fun isPending(t: MfaVrrSubmit) = false

    override fun isCancelled(t: MfaVrrSubmit) = false

    override fun isCompleted(t: MfaVrrSubmit) = super.isCompleted(t)
}
