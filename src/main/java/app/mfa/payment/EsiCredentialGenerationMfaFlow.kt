package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiDto
import io.reactivex.Single

class EsiCredentialGenerationMfaFlow(private val repository: MfaApi) : MfaActivity<MfaAoEsiDto> {

    override val transactionType = "ESI_CRED_GENERATION"

    /** Acknowledging returns no body, so success emits an empty MfaAoEsiDto. */
    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<MfaAoEsiDto> =
        repository.acknowledgeActivity(identity, activityId).toSingleDefault(MfaAoEsiDto())

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoEsiDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaAoEsiDto>> =
        repository.getAoEsi(activityId)
}
