/*
 * Overwrites the tasks of the bulk BPay DTO with the data of a task details response and returns
 * that same instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto

internal class BulkBPayTaskAttacher(private val dto: MfaBbBulkBPayDto) :
    (TaskDetailsWrapperDto) -> MfaBbBulkBPayDto {
    override fun invoke(taskDetails: TaskDetailsWrapperDto) = dto.apply { tasks = taskDetails.data }
}
