package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import io.reactivex.Single

class CardCredentialsMfaFlow(private val repository: MfaApi) : MfaActivity<CardCredentialsRequestDto> {

    override val transactionType = "CARD_IN_APP_CREDENTIALS"

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<CardCredentialsRequestDto> =
        repository.fetchCardCredentials(identity, activityId)

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<CardCredentialsRequestDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<CardCredentialsRequestDto>> =
        repository.getCardCredentialsDetails(activityId)
}
