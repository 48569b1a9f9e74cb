/*
 * Links the CHANGE_PASSWORD transaction type to the password-change MfaApi calls. Submit fetches
 * the change-password details for the identity and an optional activity id, and details are read
 * by activity id. The class is open so a subclass can reuse every call under another transaction
 * type.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto
import io.reactivex.Single

open class ChangePasswordMfaStrategy(private val repository: MfaApi) : MfaActivity<ChangePasswordMfaDetailsDto> {

    override val transactionType = "CHANGE_PASSWORD"

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<ChangePasswordMfaDetailsDto> {
        return repository.fetchChangePassword(identity, activityId)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<ChangePasswordMfaDetailsDto>> {
        // The value from isAuthorised is dropped, and success is reported only as
        // DenyResponse.Complete.
        return repository.isAuthorised(identity).map { DenyResponse.Complete }
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<ChangePasswordMfaDetailsDto>> {
        return repository.getChangePasswordDetails(activityId)
    }

    /**
     * All three status checks return false for every dto.
     */
    override fun isPending(dto: ChangePasswordMfaDetailsDto): Boolean = false

    override fun isCancelled(dto: ChangePasswordMfaDetailsDto): Boolean = false

    override fun isCompleted(dto: ChangePasswordMfaDetailsDto): Boolean = false
}
