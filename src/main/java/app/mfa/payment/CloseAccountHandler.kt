/*
 * Handles the close-account MFA activity by passing submission, detail lookup and decline to
 * MfaApi, and reports its type as CLOSE_BSA_ACCOUNT.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import io.reactivex.Single

class CloseAccountHandler(private val repository: MfaApi) : MfaActivity<CloseAccountDetails> {

    private val activityType = "CLOSE_BSA_ACCOUNT"

    override fun submit(
        identity: IdentifyMfaNotification,
        activityId: String?
    ): Single<CloseAccountDetails> {
        // A null activityId is passed to the repository unchanged.
        return repository.fetchCloseAccount(identity, activityId)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<CloseAccountDetails>> {
        // Whatever isAuthorised emits is discarded and mapped to Complete, while an error from it
        // still reaches the subscriber.
        return repository.isAuthorised(identity).map { DenyResponse.Complete }
    }

    override val transactionType: String get() = activityType

    override fun getActivityDetails(activityId: String) = repository.getCloseAccountDetails(activityId)

    /**
     * All three status checks return false whatever the details hold.
     */
    override fun isPending(details: CloseAccountDetails): Boolean = false
    override fun isCompleted(details: CloseAccountDetails): Boolean = false
    override fun isRetryable(details: CloseAccountDetails): Boolean = false
}
