/*
 * Sets the single payment DTO's tasks to the data of a task details response and returns that same
 * DTO instance, not a copy.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto

internal class SinglePaymentTaskAttacher(
    private val dto: MfaBbSinglePaymentDto
) : (TaskDetailsWrapperDto) -> MfaBbSinglePaymentDto {

    override fun invoke(taskDetails: TaskDetailsWrapperDto): MfaBbSinglePaymentDto {

        return dto.apply {
            tasks = taskDetails.data
        }
    }
}
