/*
 * Sets the authorisation wrapper it receives on the data of the group payment details result given
 * at construction, then returns that same result instance.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto

internal class GroupPaymentAuthorisationMapper(private val result: MfaDetailsResult<MfaBbGroupPaymentDto>) : Function1<MfaAuthorisationsWrapperDto, MfaDetailsResult<MfaBbGroupPaymentDto>> {
    override fun invoke(it: MfaAuthorisationsWrapperDto): MfaDetailsResult<MfaBbGroupPaymentDto> {
        result.data.authorisation = it
        return result
    }
}
