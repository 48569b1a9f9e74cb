package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import io.reactivex.Single

class Mfa3dsPaymentVerificationHandler(private val repository: MfaApi, private val action: String) : MfaActivity<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {

    override val transactionType = action

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> =
        repository.fetch3dsVerification(identity, activityId)

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>> =
        repository.get3dsVerificationDetails(activityId)
}
