package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import io.reactivex.a0_2
import io.reactivex.e0_2

internal class BpayFileDeclinedTasksLoader(
    private val repository: MfaRepositoryImpl,
) : (MfaBbFilePaymentDto) -> e0_2<out MfaBbFilePaymentDto> {
    override fun invoke(dto: MfaBbFilePaymentDto): e0_2<out MfaBbFilePaymentDto> {
        // Without an activity key the payment is passed on unchanged
        return dto.activityKey?.let {
            // DECLINED tasks are fetched for the activity key, and BpayFileTasksAttacher writes
            // them into this same dto instance, not a copy.
            repository.mfaServiceOf().getTaskDetails(it, MfaService.GetTasksAtEvent.DECLINED)
                .F(BpayFileTasksAttacher(dto))
                .L(dto)
        } ?: a0_2.E(dto)
    }
}
