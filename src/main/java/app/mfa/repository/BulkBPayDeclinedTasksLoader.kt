/*
 * Loads the DECLINED-event tasks for a bulk BPay payment and writes them onto that same dto
 * through BulkBPayTasksAttacher. The resulting Single emits the dto in every case.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal class BulkBPayDeclinedTasksLoader(
    private val repository: MfaRepositoryImpl,
) : (MfaBbBulkBPayDto) -> SingleSource<out MfaBbBulkBPayDto> {
    override fun invoke(dto: MfaBbBulkBPayDto): SingleSource<out MfaBbBulkBPayDto> {
        // Without an activity key the payment is passed on unchanged
        return dto.activityKey?.let {
            // Errors from the fetch are swallowed here: onErrorReturnItem emits the dto with its
            // tasks left as they were.
            repository.mfaServiceOf().getTaskDetails(it, MfaService.GetTasksAtEvent.DECLINED)
                .map(BulkBPayTasksAttacher(dto))
                .onErrorReturnItem(dto)
        } ?: Single.just(dto)
    }
}
