/*
 * Hands the pending result and the weakly typed tasks wrapper to the consumer. It discards the
 * consumer's return value and emits the same result object.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper

internal class WeakTypedTasksConsumer(
    private val result: MfaDetailsResult<*>,
    private val consumer: (MfaDetailsResult<*>, WeakTypedTasksWrapper) -> Any,
) : (WeakTypedTasksWrapper) -> MfaDetailsResult<*> {
    override fun invoke(it: WeakTypedTasksWrapper): MfaDetailsResult<*> {
        consumer(result, it)
        return result
    }
}
