/*
 * Handles the payee update MFA activity through MfaApi, with the payee carried as BbPayeeDto.
 * Details load by activity id. Approving returns the payee fetched for the notification. Declining
 * emits DenyResponse.Complete after the authorisation call succeeds.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.payee.model.BbPayeeDto
import io.reactivex.Single

class BfsPayeeUpdateMfaAction(
    private val repository: MfaApi
) : MfaActivity<BbPayeeDto> {

    private val actionType = "BFS_PAYEE_UPDATE"

    /**
     * The three status checks ignore the DTO and always answer false.
     */
    override fun isPending(t: BbPayeeDto) = false

    override fun isCompleted(t: BbPayeeDto) = false

    override fun isRetryable(t: BbPayeeDto) = false

    /**
     * Any successful authorisation result is replaced by Complete, and errors pass through.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<BbPayeeDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun submit(identity: IdentifyMfaNotification, accessToken: String?): Single<BbPayeeDto> {
        // A null access token is passed on unchanged.
        return repository.fetchPayeeForActivity(identity, accessToken)
    }

    override val transactionType: String get() = actionType

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<BbPayeeDto>> {
        return repository.getPayeeDetails(activityId)
    }
}
