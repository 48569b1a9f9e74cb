/*
 * Fetches activity task details for a file payment result from the repository's MFA service and
 * merges them into that result through FilePaymentTasksMapper.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import io.reactivex.SingleSource

internal class FilePaymentTaskDetailsFetcher(private val repository: MfaRepositoryImpl,
                                             private val activityId: String) : Function1<MfaDetailsResult<MfaBbFilePaymentDto>, SingleSource<out MfaDetailsResult<MfaBbFilePaymentDto>>> {

    override fun invoke(result: MfaDetailsResult<MfaBbFilePaymentDto>): SingleSource<out MfaDetailsResult<MfaBbFilePaymentDto>> {
        return repository.mfaServiceOf()
                .getTaskDetails(activityId, MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS)
                .map(FilePaymentTasksMapper(result))
                .onErrorReturnItem(result)
    }
}
