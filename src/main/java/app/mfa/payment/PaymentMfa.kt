package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class PaymentMfa(
    private val repository: MfaApi
) : MfaActivity<String> {

    override val transactionType = "not supported"

    /**
     * acknowledgeActivity yields no payload, so success emits an empty string; an error from it
     * passes through unchanged.
     */
    override fun submit(identity: IdentifyMfaNotification, identifier: String?): Single<String> {
        return repository.acknowledgeActivity(identity, identifier)
            .toSingleDefault(DEFAULT_RETURN)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<String>> {
        return repository.isAuthorised(identity).map(BooleanToEmptyMapper.instance)
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<String>> {
        // Only status and errors reach callers; the payment details are dropped.
        return repository.getPaymentActivityDetails(activityId).map(PaymentDetailsMapper.instance)
    }

    override fun getHistory(customerId: String): Single<HistoryResponse> {
        return super.getHistory(customerId)
    }

    /**
     * Never retryable, pending or cancelled for any value; isCompleted keeps the MfaActivity
     * default.
     */
    override fun isRetryable(t: String) = false

    override fun isPending(t: String) = false

    override fun isCancelled(t: String) = false

    override fun isCompleted(t: String) = super.isCompleted(t)

    companion object {
        private const val DEFAULT_RETURN = ""
    }
}
