/*
 * Adds declined-task details to a group payment DTO when it has an activity key. Otherwise it
 * passes the DTO through.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal class TaskDetailsLoader(
    private val repository: MfaRepositoryImpl
) : (MfaBbGroupPaymentDto) -> SingleSource<out MfaBbGroupPaymentDto> {

    override fun invoke(dto: MfaBbGroupPaymentDto): SingleSource<out MfaBbGroupPaymentDto> {
        val activityKey = dto.activityKey
        if (activityKey != null) {
            // If the task-details request fails, the stream emits the unchanged dto instead of
            // failing.
            return repository.mfaServiceOf().getTaskDetails(activityKey, MfaService.GetTasksAtEvent.DECLINED).map(TaskListAttacher(dto)).onErrorReturnItem(dto)
        }
        // Without an activity key no request is made.
        return Single.just(dto)
    }
}
