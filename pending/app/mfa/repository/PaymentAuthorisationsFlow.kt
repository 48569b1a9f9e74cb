package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import io.reactivex.a0_2
import io.reactivex.e0_2
import java.util.concurrent.TimeUnit

internal class PaymentAuthorisationsFlow(
    private val activityIdSelector: (MfaDetailsResult<*>) -> String?,
    private val repository: MfaRepositoryImpl,
    private val timeoutMillis: Long,
    private val authorisationsConsumer: (MfaDetailsResult<*>, MfaAuthorisationsWrapperDto) -> Any,
    private val tasksConsumer: (MfaDetailsResult<*>, List<Any?>) -> Any,
) : (MfaDetailsResult<*>) -> e0_2<*> {
    /**
     * Both consumers receive mfaDetails itself, so any changes they make land on the instance
     * passed in.
     */
    override fun invoke(mfaDetails: MfaDetailsResult<*>): e0_2<*> {
        // Without an activity id the details are passed on unchanged
        return activityIdSelector(mfaDetails)?.let {
            // The same selected id keys both getAuthorisations and ActivityDetailsLoader, and
            // timeoutMillis is always read as milliseconds.
            repository.mfaServiceOf().getAuthorisations(it)
                .F(PaymentAuthorisationsConsumer(mfaDetails, authorisationsConsumer))
                .k(timeoutMillis, TimeUnit.MILLISECONDS)
                .x(ActivityDetailsLoader(repository, it, tasksConsumer))
        } ?: a0_2.E(mfaDetails)
    }
}
