/*
 * Replaces the tasks of the file payment DTO with the task details data and returns that same
 * mutated instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto

internal class FilePaymentTaskAttacher(private val dto: MfaBbFilePaymentDto) :
    (TaskDetailsWrapperDto) -> MfaBbFilePaymentDto {
    override fun invoke(taskDetails: TaskDetailsWrapperDto) = dto.apply { tasks = taskDetails.data }
}
