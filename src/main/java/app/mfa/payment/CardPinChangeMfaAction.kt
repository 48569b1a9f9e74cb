/*
 * Handles the card PIN change MFA activity by handing each step to MfaApi. Details load by
 * activity id. Approving returns the set-PIN details fetched for the notification. Declining emits
 * DenyResponse.Complete after the authorisation call succeeds.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class CardPinChangeMfaAction(
    private val repository: MfaApi
) : MfaActivity<MfaCardSetPinDetailsDto> {

    private val actionType = "CARD_PIN_CHANGE"

    /**
     * All three status checks ignore the DTO and return false, whatever the PIN change result
     * holds.
     */
    override fun isPending(t: MfaCardSetPinDetailsDto) = false

    override fun isCompleted(t: MfaCardSetPinDetailsDto) = false

    override fun isRetryable(t: MfaCardSetPinDetailsDto) = false

    /**
     * Success of isAuthorised always maps to Complete regardless of its value, and errors
     * propagate.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaCardSetPinDetailsDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun submit(identity: IdentifyMfaNotification, accessToken: String?): Single<MfaCardSetPinDetailsDto> {
        // A null access token is forwarded unchanged.
        return repository.fetchCardSetPin(identity, accessToken)
    }

    override val transactionType: String get() = actionType

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaCardSetPinDetailsDto>> {
        return repository.getCardSetPinDetails(activityId)
    }
}
