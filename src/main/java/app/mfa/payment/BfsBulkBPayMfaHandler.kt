/*
 * Handles the MFA activity for a bulk BPAY payment. submit and getActivityDetails go straight to
 * the bulk BPAY calls on MfaApi. A decline fetches the payment again and returns it with the
 * response. The pending and completed checks read response.data.status, and getHistory asks for
 * task details at the GET_HISTORY event.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import app.mfa.repository.MfaApi
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import io.reactivex.Single

class BfsBulkBPayMfaHandler(
    private val repository: MfaApi
) : MfaActivity<MfaBbBulkBPayDto> {

    /**
     * Returned as transactionType.
     */
    private val activityType = "BFS_BULK_BPAY_PAYMENT"

    override fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<MfaBbBulkBPayDto> {
        return repository.fetchBulkBPay(identity, intentId)
    }

    /**
     * This decline carries data: the DTO fetched for the notification is wrapped in
     * CompleteWithData rather than being dropped.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaBbBulkBPayDto>> =
        repository.fetchBulkBPayForNotification(identity).map {
            DenyResponse.CompleteWithData(it)
        }

    override val transactionType: String get() = activityType

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaBbBulkBPayDto>> {
        return repository.getBulkBPayDetails(activityId)
    }

    override fun isRetryable(t: MfaBbBulkBPayDto) = false

    // Awaiting either MBL authorisation or a raised daily authorisation limit
    override fun isPending(t: MfaBbBulkBPayDto): Boolean {
        // A null response, data or status gives false, so a DTO with no status is not pending.
        val status = t.response?.data?.status
        return status != null &&
            (status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status ||
                status == BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status)
    }

    /**
     * Pending MBL authorisation is true here and in isPending, so a DTO in that state is both
     * pending and completed. A status that exceeds the daily limit is only pending, and a null
     * status gives false.
     */
    override fun isCompleted(t: MfaBbBulkBPayDto) =
        t.response?.data?.status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status

    /**
     * Each task-details result is wrapped in HistoryResponse.Data, and errors pass through
     * unchanged.
     */
    override fun getHistory(intentId: String): Single<HistoryResponse> {
        return repository.getTaskDetails(intentId, MfaService.GetTasksAtEvent.GET_HISTORY).map {
            HistoryResponse.Data(it)
        }
    }

}
