/*
 * Fetches activity task details for a bulk BPay result from the repository's MFA service and
 * merges them into that result through BulkBPayTasksMapper.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import io.reactivex.SingleSource

internal class BulkBPayTaskDetailsFetcher(private val repository: MfaRepositoryImpl,
                                          private val activityId: String) : Function1<MfaDetailsResult<MfaBbBulkBPayDto>, SingleSource<out MfaDetailsResult<MfaBbBulkBPayDto>>> {

    override fun invoke(result: MfaDetailsResult<MfaBbBulkBPayDto>): SingleSource<out MfaDetailsResult<MfaBbBulkBPayDto>> {
        return repository.mfaServiceOf()
                .getTaskDetails(activityId, MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS)
                .map(BulkBPayTasksMapper(result))
                .onErrorReturnItem(result)
    }
}
