package app.mfa.payment

import analytics.NavigationController
import app.mfa.repository.MfaApi
import app.provider.Serializer
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountDto
import com.valrevan.service.api.mfa.toStatusEnum
import io.reactivex.Single

/**
 * The close of a business-banking account (at call, investment, cheque or term deposit): its details and authorisations come through the MBO activity calls of MfaApi, its tasks
 * as weak-typed tasks that [gson] reads into typed ones.
 */
class BbCloseAccountMfaHandler(private val repository: MfaApi, private val gson: Serializer) : MfaActivity<MfaBbCloseAccountDto> {

    override val transactionType = "BFS_ACCOUNT_CLOSE"

    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaBbCloseAccountDto>> =
        repository.getMboActivityAndWeakTypedTasks(
            request = { it.getMboActivity("mfa_details_bb_close_account", { getMfaBbCloseAccount(activityId) }, { status.toStatusEnum() }) },
            idOf = { it.data.activityKey.orEmpty() },
            updateAuthorisations = { details, authorisation -> details.data.authorisation = authorisation },
            weakTasks = { service, id, event -> service.getWeakTypedTasks("mfa_tasks_bb_close_account", id, event, ChannelServicesAPI::getWeakTypedTasks) },
            updateWeakTasks = { details, tasks -> details.data.tasks = gson.toTasks(tasks) },
        )

    override fun getHistory(intentId: String): Single<HistoryResponse> =
        repository.getTaskDetails(intentId, MfaService.GetTasksAtEvent.GET_HISTORY).map { HistoryResponse.Data(it) }

    override fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<MfaBbCloseAccountDto> =
        repository.confirmMboPaymentAndUpdateTasks(
            2000, identity, intentId.orEmpty(),
            request = { service, confirmation ->
                service.confirmMboActivity("mfa_confirm_bb_close_account") {
                    confirmMfaBbCloseAccount(identity.activityId, confirmation, identity.rsaTokenFilter(intentId), NavigationController.getCSId())
                }
            },
            idOf = { it.activityKey.orEmpty() },
            updateTasks = { details, tasks -> details.tasks = tasks },
        )

    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaBbCloseAccountDto>> =
        repository.declineMboPaymentAndUpdateTasks(
            notification = identity,
            decline = { service, declining -> service.declineMboActivity("mfa_decline") { declineMfaBbCloseAccount(identity.activityId, declining) } },
            idOf = { it.activityKey.orEmpty() },
            updateTasks = { details, tasks -> details.tasks = tasks },
        ).map { DenyResponse.CompleteWithData(it) }
}
