/*
 * Base handler for account-opening MFA activities, with each call passed straight to MfaApi.
 * submit and getActivityDetails return the repository's Single unchanged. declineMfa only checks
 * authorisation, and every subclass shares the same fixed status answers. The subclasses in this
 * package add only their transactionType string.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import app.mfa.repository.MfaApi
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import io.reactivex.Single

abstract class AccountOpeningMfaHandler(
    private val repository: MfaApi
) : MfaActivity<MfaAccountOpeningActivityDetailsWrapperDto> {

    override fun submit(
        identity: IdentifyMfaNotification,
        intentId: String?
    ): Single<MfaAccountOpeningActivityDetailsWrapperDto> {
        return repository.fetchAccountOpening(identity, intentId)
    }

    /**
     * The authorisation value is thrown away and any success becomes DenyResponse.Complete. A
     * repository error passes through as the Single's error.
     */
    override fun declineMfa(
        identity: IdentifyMfaNotification
    ): Single<DenyResponse<MfaAccountOpeningActivityDetailsWrapperDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(
        activityId: String
    ): Single<MfaDetailsResult<MfaAccountOpeningActivityDetailsWrapperDto>> {
        return repository.getAccountOpeningDetails(activityId)
    }

    /**
     * This class never reads the DTO for its status checks, so an account-opening activity is
     * never retryable, pending or completed.
     */
    override fun isRetryable(t: MfaAccountOpeningActivityDetailsWrapperDto) = false

    override fun isPending(t: MfaAccountOpeningActivityDetailsWrapperDto) = false

    override fun isCompleted(t: MfaAccountOpeningActivityDetailsWrapperDto) = false
}
