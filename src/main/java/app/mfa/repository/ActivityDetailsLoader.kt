/*
 * Fetches the GET_ACTIVITY_DETAILS task details for one activity and passes them, along with the
 * incoming result, to the supplied consumer. The Single always emits the incoming result, and a
 * failed fetch also falls back to it.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import io.reactivex.SingleSource

internal class ActivityDetailsLoader(
    private val repository: MfaRepositoryImpl,
    private val activityId: String,
    private val tasksConsumer: (MfaDetailsResult<*>, List<Any?>) -> Any,
) : (MfaDetailsResult<*>) -> SingleSource<*> {
    override fun invoke(paymentDetails: MfaDetailsResult<*>): SingleSource<*> {
        return repository.mfaServiceOf().getTaskDetails(activityId, MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS)
            .map(TaskDetailsConsumer(paymentDetails, tasksConsumer))
            .onErrorReturnItem(paymentDetails)
    }
}
