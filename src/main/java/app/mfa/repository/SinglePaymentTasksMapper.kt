/*
 * Copies the data list of a task details wrapper into the tasks of the single payment result given
 * at construction, returning that same result instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto

internal class SinglePaymentTasksMapper(private val result: MfaDetailsResult<MfaBbSinglePaymentDto>) : Function1<TaskDetailsWrapperDto, MfaDetailsResult<MfaBbSinglePaymentDto>> {
    override fun invoke(it: TaskDetailsWrapperDto): MfaDetailsResult<MfaBbSinglePaymentDto> {
        result.data.tasks = it.data
        return result
    }
}
