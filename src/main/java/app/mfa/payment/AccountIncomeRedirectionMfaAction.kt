/*
 * Handles the account income redirection MFA activity by handing each step to MfaApi. Details load
 * by activity id. Approving acknowledges the activity. Declining emits DenyResponse.Complete once
 * the authorisation call succeeds.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionDto
import io.reactivex.Single

class AccountIncomeRedirectionMfaAction(
    private val repository: MfaApi
) : MfaActivity<MfaAoAccountIncomeRedirectionDto> {

    /**
     * The value from isAuthorised is thrown away, so any success becomes Complete, and an error
     * from the call passes through as is.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoAccountIncomeRedirectionDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun submit(identity: IdentifyMfaNotification, accessToken: String?): Single<MfaAoAccountIncomeRedirectionDto> {
        // Acknowledgement carries no payload, so once it completes the Single emits a new,
        // default-built DTO rather than data from the server.
        return repository.acknowledgeActivity(identity, accessToken).toSingleDefault(MfaAoAccountIncomeRedirectionDto())
    }

    override val transactionType: String get() = "ACCOUNT_INCOME_REDIRECTION"

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaAoAccountIncomeRedirectionDto>> {
        return repository.getAoAccountIncomeRedirection(activityId)
    }
}
