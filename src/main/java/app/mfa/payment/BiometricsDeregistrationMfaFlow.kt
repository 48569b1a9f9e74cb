package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload
import io.reactivex.Single

class BiometricsDeregistrationMfaFlow(private val repository: MfaApi) : MfaActivity<BiometricsDeregistrationRequestPayload> {

    override val transactionType = "BIOMETRICS_DEREGISTRATION"

    /** Acknowledging returns no body, so success emits an empty BiometricsDeregistrationRequestPayload. */
    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<BiometricsDeregistrationRequestPayload> =
        repository.acknowledgeActivity(identity, activityId).toSingleDefault(BiometricsDeregistrationRequestPayload())

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<BiometricsDeregistrationRequestPayload>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<BiometricsDeregistrationRequestPayload>> =
        repository.getBiometricsDeregistrationDetails(activityId)
}
