/*
 * Replaces the tasks of the group payment DTO with the task details data and returns that same
 * mutated instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto

internal class GroupPaymentTaskAttacher(private val dto: MfaBbGroupPaymentDto) :
    (TaskDetailsWrapperDto) -> MfaBbGroupPaymentDto {
    override fun invoke(taskDetails: TaskDetailsWrapperDto) = dto.apply { tasks = taskDetails.data }
}
