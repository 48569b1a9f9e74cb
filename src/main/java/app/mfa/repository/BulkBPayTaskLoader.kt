/*
 * Adds confirmed tasks to a bulk BPay DTO by fetching task details for its activity key.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal class BulkBPayTaskLoader(private val repository: MfaRepositoryImpl) :
    (MfaBbBulkBPayDto) -> SingleSource<out MfaBbBulkBPayDto> {

    override fun invoke(dto: MfaBbBulkBPayDto): SingleSource<out MfaBbBulkBPayDto> {

        // With no activity key, no request is made and the DTO is emitted as it is. If the fetch
        // fails, onErrorReturnItem emits the DTO without tasks instead of an error.
        return dto.activityKey?.let { key ->

            repository.mfaServiceOf()
                .getTaskDetails(key, MfaService.GetTasksAtEvent.CONFIRMED)
                .map(BulkBPayTaskAttacher(dto))
                .onErrorReturnItem(dto)
        } ?: Single.just(dto)
    }
}
