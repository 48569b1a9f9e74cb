/*
 * Maps each MFA step of a PayTo mandate onto one MfaApi call that yields a PaymentMandate. The
 * transaction type is whatever action string the constructor receives, so one class serves several
 * actions.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.payto.model.PaymentMandate
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

/** Serves both PayTo actions; the transaction type is the action string it is given. */
class PayToAuthenticateHandler(private val repository: MfaApi, private val action: String) : MfaActivity<PaymentMandate> {

    override val transactionType = action

    /**
     * The activity id goes to the repository as given, null included.
     */
    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<PaymentMandate> =
        repository.fetchPaymentMandateForAccount(identity, activityId)

    /**
     * Declining fetches the mandate again and reports it as complete with that data.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<PaymentMandate>> =
        repository.fetchPaymentMandate(identity).map { DenyResponse.CompleteWithData(it) }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<PaymentMandate>> =
        repository.getPaymentMandateDetails(activityId)
}
