/*
 * Ties the UCD transaction type to the MfaApi calls for UcdDto. Submit fetches a UcdDto for the
 * identity and an optional activity id, and details are read by activity id. A decline reports
 * DenyResponse.Complete once isAuthorised succeeds and drops its value.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.user.model.UcdDto
import io.reactivex.Single

class UcdMfaStrategy(private val repository: MfaApi) : MfaActivity<UcdDto> {

    override val transactionType = "UCD"

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<UcdDto> {
        return repository.fetchUcd(identity, activityId)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<UcdDto>> {
        return repository.isAuthorised(identity).map { DenyResponse.Complete }
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<UcdDto>> {
        return repository.getUcdDetails(activityId)
    }

    /**
     * Every UcdDto counts as not pending, not cancelled and not completed.
     */
    override fun isPending(dto: UcdDto): Boolean = false

    override fun isCancelled(dto: UcdDto): Boolean = false

    override fun isCompleted(dto: UcdDto): Boolean = false
}
