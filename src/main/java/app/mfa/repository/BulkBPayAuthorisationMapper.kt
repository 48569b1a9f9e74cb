/*
 * Sets the authorisation wrapper it receives on the data of the bulk BPay details result given at
 * construction, then returns that same result instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto

internal class BulkBPayAuthorisationMapper(private val result: MfaDetailsResult<MfaBbBulkBPayDto>) : Function1<MfaAuthorisationsWrapperDto, MfaDetailsResult<MfaBbBulkBPayDto>> {
    override fun invoke(it: MfaAuthorisationsWrapperDto): MfaDetailsResult<MfaBbBulkBPayDto> {
        result.data.authorisation = it
        return result
    }
}
