/*
 * Calls the consumer only when the wrapper's data is non-null. It returns the original result
 * either way, so an empty response leaves that result untouched.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto

internal class TaskDetailsConsumer(
    private val result: MfaDetailsResult<*>,
    private val consumer: (MfaDetailsResult<*>, List<Any?>) -> Any,
) : (TaskDetailsWrapperDto) -> MfaDetailsResult<*> {
    override fun invoke(taskDetailsWrapperDto: TaskDetailsWrapperDto): MfaDetailsResult<*> {
        taskDetailsWrapperDto.data?.let { consumer(result, it) }
        return result
    }
}
