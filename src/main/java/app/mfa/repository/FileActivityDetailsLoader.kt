package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal class FileActivityDetailsLoader(
    private val detailsFetcher: Function3<MfaService, String, MfaService.GetTasksAtEvent, *>,
    private val repository: MfaRepositoryImpl,
    private val activityId: String,
    private val tasksConsumer: (MfaDetailsResult<*>, WeakTypedTasksWrapper) -> Any,
) : (MfaDetailsResult<*>) -> SingleSource<*> {
    /**
     * The fetcher's result type is a wildcard. The cast checks only that it is a Single, so a wrong
     * element type fails later, when WeakTypedTasksConsumer uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paymentDetails: MfaDetailsResult<*>): SingleSource<*> {
        return detailsFetcher(repository.mfaServiceOf(), activityId, MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS)
            .let { it as Single<WeakTypedTasksWrapper> }
            .map(WeakTypedTasksConsumer(paymentDetails, tasksConsumer))
            .onErrorReturnItem(paymentDetails)
    }
}
