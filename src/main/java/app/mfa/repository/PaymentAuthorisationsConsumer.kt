/*
 * Map step that hands the pending result and the fetched authorisations to the consumer. It
 * ignores the consumer's return value and emits the same result object.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto

internal class PaymentAuthorisationsConsumer(
    private val result: MfaDetailsResult<*>,
    private val consumer: (MfaDetailsResult<*>, MfaAuthorisationsWrapperDto) -> Any,
) : (MfaAuthorisationsWrapperDto) -> MfaDetailsResult<*> {
    override fun invoke(it: MfaAuthorisationsWrapperDto): MfaDetailsResult<*> {
        consumer(result, it)
        return result
    }
}
