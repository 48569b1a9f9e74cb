/*
 * Handles the MFA activity for creating a payee, with submit and getActivityDetails going straight
 * to the payee calls on MfaApi. A decline checks authorisation and reports completion without any
 * data. The three status checks return false whatever the payee DTO holds.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import app.mfa.repository.MfaApi
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.payee.model.BbPayeeDto
import io.reactivex.Single

class BfsPayeeCreateMfaHandler(
    private val repository: MfaApi
) : MfaActivity<BbPayeeDto> {

    private val activityType = "BFS_PAYEE_CREATE"

    override fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<BbPayeeDto> {
        return repository.fetchPayee(identity, intentId)
    }

    /**
     * Any successful authorisation result becomes DenyResponse.Complete, and the value itself is
     * discarded.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<BbPayeeDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override val transactionType: String get() = activityType

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<BbPayeeDto>> {
        return repository.getBbPayeeDetails(activityId)
    }

    /**
     * These checks ignore t, so a payee create is never retryable, pending or completed.
     */
    override fun isRetryable(t: BbPayeeDto) = false

    override fun isPending(t: BbPayeeDto) = false

    override fun isCompleted(t: BbPayeeDto) = false
}
