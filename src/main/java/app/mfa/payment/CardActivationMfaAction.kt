/*
 * Handles the card activation MFA activity by handing each step to MfaApi. Details load by
 * activity id. Approving returns the card activation details fetched for the notification.
 * Declining emits DenyResponse.Complete after the authorisation call succeeds.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class CardActivationMfaAction(
    private val repository: MfaApi
) : MfaActivity<MfaCardActivateDetailsDto> {

    private val actionType = "CARD_ACTIVATION"

    /**
     * Pending, completed and retryable all ignore the DTO and return false, so no activation
     * result counts as any of these.
     */
    override fun isPending(t: MfaCardActivateDetailsDto) = false

    override fun isCompleted(t: MfaCardActivateDetailsDto) = false

    override fun isRetryable(t: MfaCardActivateDetailsDto) = false

    /**
     * The authorisation result itself is discarded, and only its success or error reaches the
     * caller.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaCardActivateDetailsDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun submit(identity: IdentifyMfaNotification, accessToken: String?): Single<MfaCardActivateDetailsDto> {
        // The access token may be null and is handed to the repository unchanged.
        return repository.fetchCardActivate(identity, accessToken)
    }

    override val transactionType: String get() = actionType

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaCardActivateDetailsDto>> {
        return repository.getCardActivateDetails(activityId)
    }
}
