/*
 * Maps the FORGOT_PASSWORD transaction type to the password-recovery MfaApi calls. Submit fetches
 * a RecoverPasswordRequestDto for the identity and an optional activity id, and details come from
 * getRecoverPasswordDetails. A decline only checks authorisation, and no dto is ever reported as
 * pending, cancelled or completed.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class ForgotPasswordMfaStrategy(private val repository: MfaApi) : MfaActivity<RecoverPasswordRequestDto> {

    override val transactionType = "FORGOT_PASSWORD"

    override fun submit(
        identity: IdentifyMfaNotification,
        activityId: String?
    ): Single<RecoverPasswordRequestDto> {
        return repository.fetchRecoverPassword(identity, activityId)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<RecoverPasswordRequestDto>> {
        // Only the success of isAuthorised matters here, because its value is mapped to
        // DenyResponse.Complete.
        return repository.isAuthorised(identity).map { DenyResponse.Complete }
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<RecoverPasswordRequestDto>> {
        return repository.getRecoverPasswordDetails(activityId)
    }

    override fun isPending(dto: RecoverPasswordRequestDto): Boolean = false

    override fun isCancelled(dto: RecoverPasswordRequestDto): Boolean = false

    override fun isCompleted(dto: RecoverPasswordRequestDto): Boolean = false
}
