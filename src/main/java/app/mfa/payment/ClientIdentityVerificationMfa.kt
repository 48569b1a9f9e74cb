package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class ClientIdentityVerificationMfa(
    private val repository: MfaApi
) : MfaActivity<ClientIdentityVerificationDetailsDto> {

    override val transactionType = "SF_CLIENT_IDENTITY_VERIFICATION"

    override fun submit(identity: IdentifyMfaNotification, identifier: String?): Single<ClientIdentityVerificationDetailsDto> {
        // The fetched verification details are the success value; repository errors pass through
        // unchanged.
        return repository.fetchClientIdentityVerification(identity, identifier)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<ClientIdentityVerificationDetailsDto>> {
        // Decline completes whenever isAuthorised succeeds, true or false, since the mapper
        // ignores the value.
        return repository.isAuthorised(identity).map(ClientIdentityVerificationMapper.instance)
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<ClientIdentityVerificationDetailsDto>> {
        return repository.getClientIdentityVerificationDetails(activityId)
    }

    override fun getHistory(customerId: String): Single<HistoryResponse> {
        return super.getHistory(customerId)
    }

    /**
     * Never retryable, pending or cancelled for any details; only isCompleted defers to the
     * MfaActivity default.
     */
    override fun isRetryable(t: ClientIdentityVerificationDetailsDto) = false

    override fun isPending(t: ClientIdentityVerificationDetailsDto) = false

    override fun isCancelled(t: ClientIdentityVerificationDetailsDto) = false

    override fun isCompleted(t: ClientIdentityVerificationDetailsDto) = super.isCompleted(t)

}
