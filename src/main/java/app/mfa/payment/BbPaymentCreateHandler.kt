package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import io.reactivex.Single

class BbPaymentCreateHandler(private val repository: MfaApi) : MfaActivity<MfaBbSinglePaymentDto> {

    override val transactionType = "BFS_PAYMENT_CREATE"

    override fun submit(identity: IdentifyMfaNotification, activityId: String?): Single<MfaBbSinglePaymentDto> {
        return repository.fetchBbSinglePaymentForAccount(identity, activityId)
    }

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaBbSinglePaymentDto>> {
        return repository.fetchBbSinglePayment(identity).map { DenyResponse.CompleteWithData(it) }
    }

    override fun getHistory(intentId: String): Single<HistoryResponse> {
        return repository.getTaskDetails(intentId, MfaService.GetTasksAtEvent.GET_HISTORY).map { HistoryResponse.Data(it) }
    }

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaBbSinglePaymentDto>> {
        return repository.getBbSinglePaymentDetails(activityId)
    }

    /**
     * Pending covers two statuses: awaiting MBL authorisation and exceeding the daily
     * authorisation limit. A missing response, data or status counts as not pending.
     */
    override fun isPending(dto: MfaBbSinglePaymentDto): Boolean {
        val status = dto.response?.data?.status
        return status != null &&
                (status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status ||
                        status == BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status)
    }

    /**
     * Narrower than isPending: a payment over the daily limit is pending but not awaiting
     * authorisation.
     */
    override fun isCompleted(dto: MfaBbSinglePaymentDto): Boolean {
        return dto.response?.data?.status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status
    }

    override fun isCancelled(dto: MfaBbSinglePaymentDto): Boolean = false
}
