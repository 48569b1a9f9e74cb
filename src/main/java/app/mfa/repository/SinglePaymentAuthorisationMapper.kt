/*
 * Sets the authorisation wrapper it receives on the data of the single payment details result
 * given at construction, then returns that same result instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto

internal class SinglePaymentAuthorisationMapper(private val result: MfaDetailsResult<MfaBbSinglePaymentDto>) : Function1<MfaAuthorisationsWrapperDto, MfaDetailsResult<MfaBbSinglePaymentDto>> {
    override fun invoke(it: MfaAuthorisationsWrapperDto): MfaDetailsResult<MfaBbSinglePaymentDto> {
        result.data.authorisation = it
        return result
    }
}
