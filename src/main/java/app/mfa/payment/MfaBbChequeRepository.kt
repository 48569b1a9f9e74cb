/*
 * Adapts the MFA activity contract to bank cheque payments by mapping a cheque DTO's response
 * status onto completed, pending and cancelled states, and by routing each call through the MfaApi
 * repository. getActivityDetails loads the cheque activity and gives the repository lambdas that
 * write tasks and authorisations into it. submit confirms the activity with the user's response
 * and declineMfa declines it, and both then store refreshed tasks on the returned DTO. getHistory
 * fetches task details at the history event.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeDto
import com.valrevan.service.api.mfa.toStatusEnum
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import analytics.NavigationController
import app.mfa.repository.MfaApi
import io.reactivex.Single

class MfaBbChequeRepository(private val repository: MfaApi) :
    MfaActivity<MfaBbBankChequeDto> {

    /**
     * Cheque activities are never offered a retry, whatever the DTO holds.
     */
    override fun isRetryable(t: MfaBbBankChequeDto): Boolean {
        return false
    }

    override fun isCompleted(t: MfaBbBankChequeDto): Boolean {
        // The pending-mobile-authorisation status counts as completed here, yet isPending also
        // returns true for it, so such a DTO is reported as both.
        return t.response?.data?.status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status
    }

    override fun isPending(t: MfaBbBankChequeDto): Boolean {
        val status = t.response?.data?.status
        // Either the pending-authorisation or the exceeds-daily-limit status makes the activity
        // pending, and a missing status never does.
        return status != null && (status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status || status == BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status)
    }

    override fun isCancelled(t: MfaBbBankChequeDto): Boolean {
        // Only the error status maps to cancelled.
        return t.response?.data?.status == BbPaymentKnownStatus.RESPONSE_STATUS_ERROR.status
    }

    override val transactionType: String get() {
        return taskType
    }

    private val taskType = "BFS_CHEQUE_PAYMENT_CREATE"

    /**
     * The details are loaded under the key "mfa_details_bb_bank_cheque" and their status is
     * converted with toStatusEnum. Their activityKey, or an empty string when it is null, serves
     * as the id, and the resulting tasks and authorisation are written into details.data.
     */
    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaBbBankChequeDto>> {
        return repository.getMboActivityAndTasks(
            request = {
                it.getMboActivity(
                    "mfa_details_bb_bank_cheque",
                    { getMfaBbBankCheque(activityId) },
                    { status.toStatusEnum() },
                )
            },
            idOf = { it.data.activityKey.orEmpty() },
            updateTasks = { details, tasks -> details.data.tasks = tasks },
            updateAuthorisations = { details, authorisation ->
                details.data.authorisation = authorisation
            },
        )
    }

    override fun getHistory(
        intentId: String
    ): Single<HistoryResponse> {
        // Task details fetched at the GET_HISTORY event are wrapped in HistoryResponse.Data.
        return repository.getTaskDetails(
            intentId,
            MfaService.GetTasksAtEvent.GET_HISTORY
        ).map { HistoryResponse.Data(it) }
    }

    /**
     * A null response reaches the repository as an empty string. The tasks tied to the DTO's
     * activityKey, empty when null, are then stored on the confirmed DTO.
     */
    override fun submit(
        identifier: IdentifyMfaNotification,
        response: String?,
    ): Single<MfaBbBankChequeDto> {
        // The response is passed through rsaTokenFilter before it is sent with the MeltaTec
        // session id.
        return repository.confirmMboPaymentAndUpdateTasks(
            2000,
            identifier,
            response.orEmpty(),
            request = { service, request ->
                service.confirmMboActivity("mfa_confirm_bb_bank_cheque") {
                    confirmMfaBbBankCheque(
                        identifier.activityId,
                        request,
                        identifier.rsaTokenFilter(response),
                        NavigationController.getCSId()
                    )
                }
            },
            idOf = { it.activityKey.orEmpty() },
            updateTasks = { details, tasks ->
                details.tasks = tasks
            },
        )
    }

    override fun declineMfa(
        identifier: IdentifyMfaNotification
    ): Single<DenyResponse<MfaBbBankChequeDto>> {
        // The declined DTO gets its tasks updated before it is wrapped in
        // DenyResponse.CompleteWithData, so callers receive it along with the deny result.
        return repository
            .declineMboPaymentAndUpdateTasks(
                notification = identifier,
                decline = { service, request ->
                    service.declineMboActivity("mfa_decline") {
                        declineMfaBbBankCheque(identifier.activityId, request)
                    }
                },
                idOf = {
                    it.activityKey.orEmpty()
                },
                updateTasks = { details, tasks ->
                    details.tasks = tasks
                },
            )
            .map { DenyResponse.CompleteWithData(it) }
    }

}
