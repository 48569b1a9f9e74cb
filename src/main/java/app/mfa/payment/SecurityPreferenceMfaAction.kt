/*
 * Handles the security preference update MFA activity by handing each step to MfaApi. Details load
 * by activity id. Approving returns the preference update fetched for the notification. Declining
 * emits DenyResponse.Complete once the authorisation call succeeds.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import io.reactivex.Single

class SecurityPreferenceMfaAction(
    private val repository: MfaApi
) : MfaActivity<SecurityPreferenceUpdateDto> {

    /**
     * This value is what transactionType returns.
     */
    private val actionType = "UPDATE_SECURITY_PREFERENCE"

    /**
     * Pending, completed and retryable all ignore the DTO and return false, so no preference
     * update result is ever treated as any of these.
     */
    override fun isPending(t: SecurityPreferenceUpdateDto) = false

    override fun isCompleted(t: SecurityPreferenceUpdateDto) = false

    override fun isRetryable(t: SecurityPreferenceUpdateDto) = false

    /**
     * The value from isAuthorised is discarded. Any success maps to Complete, while an error from
     * the call passes through.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<SecurityPreferenceUpdateDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun submit(identity: IdentifyMfaNotification, accessToken: String?): Single<SecurityPreferenceUpdateDto> {
        // The access token may be null and is forwarded to the repository as is.
        return repository.fetchSecurityPreference(identity, accessToken)
    }

    override val transactionType: String get() = actionType

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<SecurityPreferenceUpdateDto>> {
        return repository.getSecurityPreferenceDetails(activityId)
    }
}
