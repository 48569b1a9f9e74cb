/*
 * Handles the MFA activity for registering a browser. submit fetches the registration request
 * details for the identity and intent, and getActivityDetails looks them up by activity id. A
 * decline checks authorisation and then completes without data. None of the status checks reads
 * the details.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.BrowserRegisterRequestDetails
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import app.mfa.repository.MfaApi
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class BrowserRegistrationMfaHandler(
    private val repository: MfaApi
) : MfaActivity<BrowserRegisterRequestDetails> {

    /**
     * Returned as transactionType.
     */
    private val activityType = "BROWSER_REGISTRATION"

    override fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<BrowserRegisterRequestDetails> {
        return repository.fetchBrowserRegister(identity, intentId)
    }

    /**
     * The repository's authorisation value is not used, and only an error stops the result from
     * being Complete.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<BrowserRegisterRequestDetails>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override val transactionType: String get() = activityType

    /**
     * The result comes from the repository unchanged, wrapped in MfaDetailsResult.
     */
    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<BrowserRegisterRequestDetails>> {
        return repository.getBrowserRegisterDetails(activityId)
    }

    /**
     * All three predicates are constant false, so a registration is never retried and never counts
     * as pending or completed.
     */
    override fun isRetryable(t: BrowserRegisterRequestDetails) = false

    override fun isPending(t: BrowserRegisterRequestDetails) = false

    override fun isCompleted(t: BrowserRegisterRequestDetails) = false

}
