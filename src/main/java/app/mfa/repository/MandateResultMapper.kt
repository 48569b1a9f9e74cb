/*
 * Puts an already mapped PaymentMandate into an MfaDetailsResult that keeps the status and error
 * list of the captured DTO result, so only the payload changes.
 */
package app.mfa.repository

import au.com.valrevan.repository.payto.model.PaymentMandate

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto

internal class MandateResultMapper(
    private val result: MfaDetailsResult<MfaPayToAuthoriseActivityDetailsWrapperDto>
) : (PaymentMandate) -> MfaDetailsResult<PaymentMandate> {

    override fun invoke(it: PaymentMandate): MfaDetailsResult<PaymentMandate> {
        return MfaDetailsResult(result.status, it, errorListOrNull = result.errorList)
    }
}
