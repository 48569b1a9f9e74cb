/*
 * Maps each MFA step of a payment activity onto one MfaApi call, all under the fixed type
 * "PAYMENT".
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import io.reactivex.Single

class PaymentActivityHandler(private val repository: MfaApi) : MfaActivity<MfaPaymentActivityDetailsDto> {

    override val transactionType = "PAYMENT"

    /**
     * The nullable activity id goes to the repository unchanged.
     */
    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<MfaPaymentActivityDetailsDto> =
        repository.fetchPaymentActivity(identity, activityId)

    /**
     * Declining calls isAuthorised and discards its value: any success becomes
     * DenyResponse.Complete, with no data attached.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaPaymentActivityDetailsDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaPaymentActivityDetailsDto>> =
        repository.getPaymentActivityDetails(activityId)
}
