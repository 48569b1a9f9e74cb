/*
 * Runs the MFA steps of opening a business account by handing MfaApi lambdas: one makes the
 * service call, one reads the activity key, and one writes authorisations or tasks back into the
 * returned details. Fetching details first requests the activity, then its weak-typed tasks, which
 * [gson] turns into typed tasks through toTasks before they are stored. Submit and decline each
 * call the service and then store the tasks the repository hands back. History is a plain task
 * read at the GET_HISTORY event.
 */
package app.mfa.payment

import analytics.NavigationController
import app.mfa.repository.MfaApi
import app.provider.Serializer
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountDto
import com.valrevan.service.api.mfa.toStatusEnum
import io.reactivex.Single

/**
 * The opening of a business-banking account (cheque, at call or term deposit): its details and authorisations come through the MBO activity calls of MfaApi, its tasks
 * as weak-typed tasks that [gson] reads into typed ones.
 */
class MfaBbOpenAccountHandler(private val repository: MfaApi, private val gson: Serializer) : MfaActivity<MfaBbOpenAccountDto> {

    /**
     * This fixed string, not the class name, is the transaction type the handler reports through
     * MfaActivity.
     */
    override val transactionType = "BFS_ACCOUNT_OPEN"

    /**
     * The activity key, or an empty string when it is null, is what idOf gives the repository to
     * look up tasks; the two update lambdas write into details.data, so the returned result
     * carries the authorisation and the typed tasks.
     */
    override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaBbOpenAccountDto>> =
        repository.getMboActivityAndWeakTypedTasks(
            request = { it.getMboActivity("mfa_details_bb_open_account", { getMfaBbOpenAccount(activityId) }, { status.toStatusEnum() }) },
            idOf = { it.data.activityKey.orEmpty() },
            updateAuthorisations = { details, authorisation -> details.data.authorisation = authorisation },
            weakTasks = { service, id, event -> service.getWeakTypedTasks("mfa_tasks_bb_open_account", id, event, ChannelServicesAPI::getWeakTypedTasks) },
            updateWeakTasks = { details, tasks -> details.data.tasks = gson.toTasks(tasks) },
        )

    /**
     * Each task list read at GET_HISTORY is wrapped as HistoryResponse.Data.
     */
    override fun getHistory(intentId: String): Single<HistoryResponse> =
        repository.getTaskDetails(intentId, MfaService.GetTasksAtEvent.GET_HISTORY).map { HistoryResponse.Data(it) }

    /**
     * A null intentId reaches the repository as an empty string, and 2000 is passed on as given;
     * updateTasks stores the tasks it receives on the confirmed details.
     */
    override fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<MfaBbOpenAccountDto> =
        repository.confirmMboPaymentAndUpdateTasks(
            2000, identity, intentId.orEmpty(),
            request = { service, confirmation ->
                service.confirmMboActivity("mfa_confirm_bb_open_account") {
                    // rsaTokenFilter gets the raw intentId, not the empty-string form, so it sees
                    // null when no intent was given.
                    confirmMfaBbOpenAccount(identity.activityId, confirmation, identity.rsaTokenFilter(intentId), NavigationController.getCSId())
                }
            },
            idOf = { it.activityKey.orEmpty() },
            updateTasks = { details, tasks -> details.tasks = tasks },
        )

    /**
     * Decline passes no number or token; the details it yields are wrapped as CompleteWithData.
     */
    override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaBbOpenAccountDto>> =
        repository.declineMboPaymentAndUpdateTasks(
            notification = identity,
            decline = { service, declining -> service.declineMboActivity("mfa_decline") { declineMfaBbOpenAccount(identity.activityId, declining) } },
            idOf = { it.activityKey.orEmpty() },
            updateTasks = { details, tasks -> details.tasks = tasks },
        ).map { DenyResponse.CompleteWithData(it) }
}
