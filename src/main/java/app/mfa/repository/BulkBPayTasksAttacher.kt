/*
 * Mutates the captured dto in place, assigning the wrapper's data to its tasks. It then returns
 * that same dto instance, not a copy.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto

internal class BulkBPayTasksAttacher(
    private val dto: MfaBbBulkBPayDto,
) : (TaskDetailsWrapperDto) -> MfaBbBulkBPayDto {
    override fun invoke(it: TaskDetailsWrapperDto): MfaBbBulkBPayDto {
        dto.tasks = it.data
        return dto
    }
}
