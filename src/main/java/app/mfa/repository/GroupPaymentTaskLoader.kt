/*
 * Adds confirmed tasks to a group payment DTO by fetching task details for its activity key.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal class GroupPaymentTaskLoader(private val repository: MfaRepositoryImpl) :
    (MfaBbGroupPaymentDto) -> SingleSource<out MfaBbGroupPaymentDto> {

    override fun invoke(dto: MfaBbGroupPaymentDto): SingleSource<out MfaBbGroupPaymentDto> {

        // With no activity key, no request is made and the DTO is emitted as it is. If the fetch
        // fails, onErrorReturnItem emits the DTO instead of an error.
        return dto.activityKey?.let { key ->
            repository.mfaServiceOf()
                .getTaskDetails(key, MfaService.GetTasksAtEvent.CONFIRMED)
                .map(GroupPaymentTaskAttacher(dto))
                .onErrorReturnItem(dto)
        } ?: Single.just(dto)
    }
}
