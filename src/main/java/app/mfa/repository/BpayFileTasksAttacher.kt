/*
 * Mutates the captured dto in place, assigning the wrapper's data to its tasks. It then returns
 * that same dto instance, not a copy.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto

internal class BpayFileTasksAttacher(
    private val dto: MfaBbFilePaymentDto,
) : (TaskDetailsWrapperDto) -> MfaBbFilePaymentDto {
    override fun invoke(it: TaskDetailsWrapperDto): MfaBbFilePaymentDto {
        dto.tasks = it.data
        return dto
    }
}
