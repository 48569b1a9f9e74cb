package app.mfa.payment

import analytics.NavigationController
import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentDto
import com.valrevan.service.api.mfa.toStatusEnum
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import io.reactivex.Single

/**
 * A business-banking international payment: its details, tasks and authorisations come through
 * the MBO activity calls of MfaApi, as the bank cheque's do.
 */
class BbIttPaymentStore(private val repository: MfaApi) : MfaActivity<MfaBbIttPaymentDto> {

    override val transactionType = "BFS_INTERNATIONAL_PAYMENT_CREATE"

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaBbIttPaymentDto>> =
        repository.getMboActivityAndTasks(
            request = { it.getMboActivity("mfa_details_bb_itt_payment", { getMfaBbIttPayment(activityId) }, { status.toStatusEnum() }) },
            idOf = { it.data.activityKey.orEmpty() },
            updateAuthorisations = { details, authorisation -> details.data.authorisation = authorisation },
            updateTasks = { details, tasks -> details.data.tasks = tasks },
        )

    override fun getHistory(intentId: String): Single<HistoryResponse> =
        repository.getTaskDetails(intentId, MfaService.GetTasksAtEvent.GET_HISTORY).map { HistoryResponse.Data(it) }

    override fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<MfaBbIttPaymentDto> =
        repository.confirmMboPaymentAndUpdateTasks(
            2000, identity, intentId.orEmpty(),
            request = { service, confirmation ->
                service.confirmMboActivity("mfa_confirm_bb_itt_payment") {
                    confirmMfaBbIttPayment(identity.activityId, confirmation, identity.rsaTokenFilter(intentId), NavigationController.getCSId())
                }
            },
            idOf = { it.activityKey.orEmpty() },
            updateTasks = { details, tasks -> details.tasks = tasks },
        )

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaBbIttPaymentDto>> =
        repository.declineMboPaymentAndUpdateTasks(
            notification = identity,
            decline = { service, declining -> service.declineMboActivity("mfa_decline") { declineMfaBbIttPayment(identity.activityId, declining) } },
            idOf = { it.activityKey.orEmpty() },
            updateTasks = { details, tasks -> details.tasks = tasks },
        ).map { DenyResponse.CompleteWithData(it) }

    /** Awaiting authorisation, or over the daily authorisation limit. */
    override fun isPending(t: MfaBbIttPaymentDto): Boolean {
        val status = t.response?.data?.status
        return status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status ||
            status == BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.status
    }

    override fun isCompleted(t: MfaBbIttPaymentDto): Boolean =
        t.response?.data?.status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION.status
}
