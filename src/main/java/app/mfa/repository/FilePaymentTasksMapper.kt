/*
 * Copies the data list of a task details wrapper into the tasks of the file payment result given
 * at construction, returning that same result instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto

internal class FilePaymentTasksMapper(private val result: MfaDetailsResult<MfaBbFilePaymentDto>) : Function1<TaskDetailsWrapperDto, MfaDetailsResult<MfaBbFilePaymentDto>> {
    override fun invoke(it: TaskDetailsWrapperDto): MfaDetailsResult<MfaBbFilePaymentDto> {
        result.data.tasks = it.data
        return result
    }
}
