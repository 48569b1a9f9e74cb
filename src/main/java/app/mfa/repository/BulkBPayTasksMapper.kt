/*
 * Copies the data list of a task details wrapper into the tasks of the bulk BPay result given at
 * construction, returning that same result instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto

internal class BulkBPayTasksMapper(private val result: MfaDetailsResult<MfaBbBulkBPayDto>) : Function1<TaskDetailsWrapperDto, MfaDetailsResult<MfaBbBulkBPayDto>> {
    override fun invoke(it: TaskDetailsWrapperDto): MfaDetailsResult<MfaBbBulkBPayDto> {
        result.data.tasks = it.data
        return result
    }
}
