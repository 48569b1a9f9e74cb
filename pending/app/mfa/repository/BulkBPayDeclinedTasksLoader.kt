package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import io.reactivex.a0_2
import io.reactivex.e0_2

internal class BulkBPayDeclinedTasksLoader(
    private val repository: MfaRepositoryImpl,
) : (MfaBbBulkBPayDto) -> e0_2<out MfaBbBulkBPayDto> {
    override fun invoke(dto: MfaBbBulkBPayDto): e0_2<out MfaBbBulkBPayDto> {
        // Without an activity key the payment is passed on unchanged
        return dto.activityKey?.let {
            // DECLINED tasks are fetched for the activity key, and BulkBPayTasksAttacher writes
            // them into this same dto instance, not a copy.
            repository.mfaServiceOf().getTaskDetails(it, MfaService.GetTasksAtEvent.DECLINED)
                .F(BulkBPayTasksAttacher(dto))
                .L(dto)
        } ?: a0_2.E(dto)
    }
}
