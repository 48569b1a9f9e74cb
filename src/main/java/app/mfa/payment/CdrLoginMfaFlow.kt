package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginDetailsDto
import io.reactivex.Single

class CdrLoginMfaFlow(private val repository: MfaApi) : MfaActivity<MfaCdrLoginDetailsDto> {

    override val transactionType = "CDR_LOGIN"

    /** Acknowledging returns no body, so success emits an empty MfaCdrLoginDetailsDto. */
    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<MfaCdrLoginDetailsDto> =
        repository.acknowledgeActivity(identity, activityId).toSingleDefault(MfaCdrLoginDetailsDto())

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaCdrLoginDetailsDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaCdrLoginDetailsDto>> =
        repository.getCdrLoginDetails(activityId)
}
