/*
 * Handles the offset-account-opening MFA activity through MfaApi, returning the wrapper DTO from
 * both submit and getActivityDetails; declining maps the authorisation call to Complete, and the
 * type string is OFFSET_ACCOUNT_OPENING.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import io.reactivex.Single

class OffsetAccountOpeningHandler(private val repository: MfaApi) :
    MfaActivity<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {

    private val activityType = "OFFSET_ACCOUNT_OPENING"

    override fun submit(
        identity: IdentifyMfaNotification,
        activityId: String?
    ): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        // A null activityId is passed through to the repository as it is.
        return repository.fetchOffsetAccountOpening(identity, activityId)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaOffsetAccountOpeningActivityDetailsWrapperDto>> {
        // Any value isAuthorised emits becomes DenyResponse.Complete, and failures propagate
        // unchanged.
        return repository.isAuthorised(identity).map { DenyResponse.Complete }
    }

    override val transactionType: String get() = activityType

    override fun getActivityDetails(activityId: String) = repository.getOffsetAccountOpeningDetails(activityId)

    /**
     * Status checks ignore the details and always answer false.
     */
    override fun isPending(details: MfaOffsetAccountOpeningActivityDetailsWrapperDto): Boolean = false
    override fun isCompleted(details: MfaOffsetAccountOpeningActivityDetailsWrapperDto): Boolean = false
    override fun isRetryable(details: MfaOffsetAccountOpeningActivityDetailsWrapperDto): Boolean = false
}
