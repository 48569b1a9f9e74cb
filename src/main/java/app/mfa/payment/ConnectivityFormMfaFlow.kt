package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.esi.MfaEsiDto
import io.reactivex.Single

class ConnectivityFormMfaFlow(private val repository: MfaApi) : MfaActivity<MfaEsiDto> {

    override val transactionType = "CONNECTIVITY_FORM_AUTHORISATION"

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<MfaEsiDto> =
        repository.fetchEsi(identity, activityId)

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaEsiDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaEsiDto>> =
        repository.getEsiDetails(activityId)
}
