/*
 * Enriches a details result in two stages, keyed by the activity id picked from it. First the
 * authorisations are fetched and given to the consumer. Then FileActivityDetailsLoader fetches the
 * task details through the supplied detailsFetcher, and those go to the tasks consumer.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit

internal class FileAuthorisationsFlow(
    private val activityIdSelector: (MfaDetailsResult<*>) -> String?,
    private val repository: MfaRepositoryImpl,
    private val timeoutMillis: Long,
    private val authorisationsConsumer: (MfaDetailsResult<*>, MfaAuthorisationsWrapperDto) -> Any,
    private val detailsFetcher: Function3<MfaService, String, MfaService.GetTasksAtEvent, *>,
    private val tasksConsumer: (MfaDetailsResult<*>, WeakTypedTasksWrapper) -> Any,
) : (MfaDetailsResult<*>) -> SingleSource<*> {
    override fun invoke(mfaDetails: MfaDetailsResult<*>): SingleSource<*> {
        // Without an activity id the details are passed on unchanged
        return activityIdSelector(mfaDetails)?.let {
            repository.mfaServiceOf().getAuthorisations(it)
                .map(FileAuthorisationsConsumer(mfaDetails, authorisationsConsumer))
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .flatMap(FileActivityDetailsLoader(detailsFetcher, repository, it, tasksConsumer)::invoke)
        } ?: Single.just(mfaDetails)
    }
}
