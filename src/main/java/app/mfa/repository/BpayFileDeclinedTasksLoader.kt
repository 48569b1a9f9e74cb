/*
 * Loads the DECLINED-event tasks for a file payment and writes them onto that same dto through
 * BpayFileTasksAttacher. The resulting Single emits the dto in every case.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal class BpayFileDeclinedTasksLoader(
    private val repository: MfaRepositoryImpl,
) : (MfaBbFilePaymentDto) -> SingleSource<out MfaBbFilePaymentDto> {
    override fun invoke(dto: MfaBbFilePaymentDto): SingleSource<out MfaBbFilePaymentDto> {
        // Without an activity key the payment is passed on unchanged
        return dto.activityKey?.let {
            // Errors from the fetch are swallowed here: onErrorReturnItem emits the dto with its
            // tasks left as they were.
            repository.mfaServiceOf().getTaskDetails(it, MfaService.GetTasksAtEvent.DECLINED)
                .map(BpayFileTasksAttacher(dto))
                .onErrorReturnItem(dto)
        } ?: Single.just(dto)
    }
}
