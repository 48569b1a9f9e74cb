package app.mfa.payment

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto

internal class PaymentDetailsMapper private constructor() :
    (MfaDetailsResult<MfaPaymentActivityDetailsDto>) -> MfaDetailsResult<String> {

    companion object {
        val instance = PaymentDetailsMapper()
    }

    override fun invoke(it: MfaDetailsResult<MfaPaymentActivityDetailsDto>): MfaDetailsResult<String> {
        // Keeps status and errors only; the payment details become an empty string.
        return MfaDetailsResult(it.status, "", it.errorList)
    }
}
