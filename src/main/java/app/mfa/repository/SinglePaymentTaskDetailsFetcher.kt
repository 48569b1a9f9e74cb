/*
 * Fetches activity task details for a single payment result from the repository's MFA service and
 * merges them into that result through SinglePaymentTasksMapper.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import io.reactivex.SingleSource

internal class SinglePaymentTaskDetailsFetcher(private val repository: MfaRepositoryImpl,
                                               private val activityId: String) : Function1<MfaDetailsResult<MfaBbSinglePaymentDto>, SingleSource<out MfaDetailsResult<MfaBbSinglePaymentDto>>> {

    override fun invoke(result: MfaDetailsResult<MfaBbSinglePaymentDto>): SingleSource<out MfaDetailsResult<MfaBbSinglePaymentDto>> {
        return repository.mfaServiceOf()
                .getTaskDetails(activityId, MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS)
                .map(SinglePaymentTasksMapper(result))
                .onErrorReturnItem(result)
    }
}
