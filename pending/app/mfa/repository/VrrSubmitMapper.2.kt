package app.mfa.repository

import au.com.valrevan.repository.mfa.model.MfaVrrSubmit
import au.com.valrevan.repository.vrr.model.VrrEligibility

import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsDto

internal class VrrSubmitMapper(
    private val result: MfaDetailsResult<MfaVrrSubmitActivityDetailsDto>
) : (VrrEligibility) -> MfaDetailsResult<MfaVrrSubmit> {

    override fun invoke(it: VrrEligibility): MfaDetailsResult<MfaVrrSubmit> {
        // Combines the submit data with the eligibility. Status and errors carry over unchanged
        // from the submit result.
        return MfaDetailsResult(result.status, MfaVrrSubmit(result.data, it), errorList = result.errorList)
    }
}
