/*
 * Copies the data list of a task details wrapper into the tasks of the group payment result given
 * at construction, returning that same result instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto

internal class GroupPaymentTasksMapper(private val result: MfaDetailsResult<MfaBbGroupPaymentDto>) : Function1<TaskDetailsWrapperDto, MfaDetailsResult<MfaBbGroupPaymentDto>> {
    override fun invoke(it: TaskDetailsWrapperDto): MfaDetailsResult<MfaBbGroupPaymentDto> {
        result.data.tasks = it.data
        return result
    }
}
