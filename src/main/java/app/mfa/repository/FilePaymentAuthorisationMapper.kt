/*
 * Sets the authorisation wrapper it receives on the data of the file payment details result given
 * at construction, then returns that same result instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto

internal class FilePaymentAuthorisationMapper(private val result: MfaDetailsResult<MfaBbFilePaymentDto>) : Function1<MfaAuthorisationsWrapperDto, MfaDetailsResult<MfaBbFilePaymentDto>> {
    override fun invoke(it: MfaAuthorisationsWrapperDto): MfaDetailsResult<MfaBbFilePaymentDto> {
        result.data.authorisation = it
        return result
    }
}
