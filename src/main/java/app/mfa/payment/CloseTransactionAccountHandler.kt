package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import io.reactivex.Single

class CloseTransactionAccountHandler(private val repository: MfaApi) : MfaActivity<CloseAccountDetails> {

    override val transactionType = "CLOSE_TRANSACTION_ACCOUNT"

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<CloseAccountDetails> =
        repository.fetchCloseAccount(identity, activityId)

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<CloseAccountDetails>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<CloseAccountDetails>> =
        repository.getCloseAccountDetails(activityId)
}
