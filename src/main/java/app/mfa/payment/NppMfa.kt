package app.mfa.payment

import app.mfa.repository.MfaApi
import app.payment2.AppException
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.npp.model.NppAccountDto
import io.reactivex.Single

class NppMfa(
    private val repository: MfaApi
) : MfaActivity<NppAccountDto> {

    override val transactionType = "NPP"

    override fun submit(identity: IdentifyMfaNotification, identifier: String?): Single<NppAccountDto> {
        return repository.fetchNppAccount(identity, identifier)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<NppAccountDto>> {
        // Declining is not offered for this type: subscribers always receive an AppException,
        // never a DenyResponse.
        return Single.error(AppException("Not supported"))
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<NppAccountDto>> {
        // Details cannot be fetched here; this always fails with AppException, so callers must
        // handle the error.
        return Single.error(AppException("Not supported"))
    }

    override fun getHistory(customerId: String): Single<HistoryResponse> {
        return super.getHistory(customerId)
    }

    /**
     * Never retryable, skippable or cancellable for any account.
     */
    override fun isRetryable(t: NppAccountDto) = false

    override fun isPending(t: NppAccountDto) = false

    override fun isCancelled(t: NppAccountDto) = false

    override fun isCompleted(t: NppAccountDto) = super.isCompleted(t)
}
