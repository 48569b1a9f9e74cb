/*
 * Adds confirmed tasks to a single payment DTO by fetching task details for its activity key.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal class SinglePaymentTaskLoader(private val repository: MfaRepositoryImpl) :
    (MfaBbSinglePaymentDto) -> SingleSource<out MfaBbSinglePaymentDto> {
    override fun invoke(dto: MfaBbSinglePaymentDto): SingleSource<out MfaBbSinglePaymentDto> {

        // With no activity key, the DTO passes straight through. If the fetch fails,
        // onErrorReturnItem emits the DTO without tasks, so this step never reports the fetch
        // error.
        return dto.activityKey?.let { key ->

            repository.mfaServiceOf()
                .getTaskDetails(key, MfaService.GetTasksAtEvent.CONFIRMED)
                .map(SinglePaymentTaskAttacher(dto))
                .onErrorReturnItem(dto)

        } ?: Single.just(dto)
    }
}
