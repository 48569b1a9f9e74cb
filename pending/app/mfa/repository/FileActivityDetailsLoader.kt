package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper
import functions.ComposableFunction3
import io.reactivex.a0_2
import io.reactivex.e0_2

internal class FileActivityDetailsLoader(
    private val detailsFetcher: ComposableFunction3<MfaService, String, MfaService.GetTasksAtEvent, *>,
    private val repository: MfaRepositoryImpl,
    private val activityId: String,
    private val tasksConsumer: (MfaDetailsResult<*>, WeakTypedTasksWrapper) -> Any,
) : (MfaDetailsResult<*>) -> e0_2<*> {
    /**
     * The fetcher's result type is a wildcard. The cast checks only that it is an a0_2, so a wrong
     * element type fails later, when WeakTypedTasksConsumer uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paymentDetails: MfaDetailsResult<*>): e0_2<*> {
        return detailsFetcher(repository.mfaServiceOf(), activityId, MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS)
            .let { it as a0_2<WeakTypedTasksWrapper> }
            .F(WeakTypedTasksConsumer(paymentDetails, tasksConsumer))
            .L(paymentDetails)
    }
}
