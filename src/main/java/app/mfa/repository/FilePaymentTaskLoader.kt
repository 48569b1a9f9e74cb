/*
 * Adds confirmed tasks to a file payment DTO by fetching task details for its activity key.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal class FilePaymentTaskLoader(private val repository: MfaRepositoryImpl) :
    (MfaBbFilePaymentDto) -> SingleSource<out MfaBbFilePaymentDto> {

    override fun invoke(dto: MfaBbFilePaymentDto): SingleSource<out MfaBbFilePaymentDto> {

        // With no activity key, the DTO passes through unchanged. If the fetch fails,
        // onErrorReturnItem emits the DTO without tasks instead of an error.
        return dto.activityKey?.let { key ->

            repository.mfaServiceOf()
                .getTaskDetails(key, MfaService.GetTasksAtEvent.CONFIRMED)
                .map(FilePaymentTaskAttacher(dto))
                .onErrorReturnItem(dto)
        } ?: Single.just(dto)
    }
}
