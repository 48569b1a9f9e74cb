package app.mfa.payment

import au.com.valrevan.repository.mfa.model.MfaVrrSubmit

internal class VariableRateReviewMapper private constructor() : (Boolean) -> DenyResponse<MfaVrrSubmit> {

    companion object {
        val instance = VariableRateReviewMapper()
    }

    /**
     * The authorisation result is ignored; every value maps to Complete.
     */
    override fun invoke(it: Boolean) = DenyResponse.Complete
}
