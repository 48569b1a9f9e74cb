/*
 * Enriches a details result using the activity id picked from it. The authorisations go to one
 * consumer, then ActivityDetailsLoader passes the activity's task list to the tasks consumer.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit

internal class PaymentAuthorisationsFlow(
    private val activityIdSelector: (MfaDetailsResult<*>) -> String?,
    private val repository: MfaRepositoryImpl,
    private val timeoutMillis: Long,
    private val authorisationsConsumer: (MfaDetailsResult<*>, MfaAuthorisationsWrapperDto) -> Any,
    private val tasksConsumer: (MfaDetailsResult<*>, List<Any?>) -> Any,
) : (MfaDetailsResult<*>) -> SingleSource<*> {
    override fun invoke(mfaDetails: MfaDetailsResult<*>): SingleSource<*> {
        // Without an activity id the details are passed on unchanged
        return activityIdSelector(mfaDetails)?.let {
            repository.mfaServiceOf().getAuthorisations(it)
                .map(PaymentAuthorisationsConsumer(mfaDetails, authorisationsConsumer))
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .flatMap(ActivityDetailsLoader(repository, it, tasksConsumer)::invoke)
        } ?: Single.just(mfaDetails)
    }
}
