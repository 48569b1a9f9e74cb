/*
 * Writes the fetched task data onto the captured dto and returns that same instance, so the dto is
 * changed in place.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto

internal class TaskListAttacher(private val dto: MfaBbGroupPaymentDto) : (TaskDetailsWrapperDto) -> MfaBbGroupPaymentDto {
    override fun invoke(it: TaskDetailsWrapperDto): MfaBbGroupPaymentDto {
        dto.tasks = it.data
        return dto
    }
}
