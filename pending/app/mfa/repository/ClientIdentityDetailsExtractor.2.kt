package app.mfa.repository

import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationDetailsDto
import app.payment2.AppException

object ClientIdentityDetailsExtractor : (MfaDetailsResult<MfaClientIdentityVerificationDetailsDto>)->MfaDetailsResult<ClientIdentityVerificationDetailsDto> {
    override fun invoke(mfaDetailsResult: MfaDetailsResult<MfaClientIdentityVerificationDetailsDto>): MfaDetailsResult<ClientIdentityVerificationDetailsDto> {
        // The status is kept and only the payload is swapped for its request. A null request
        // throws AppException instead of giving an empty result.
        return mfaDetailsResult.data.request?.let{
            MfaDetailsResult(mfaDetailsResult.status,it)
        } ?: throw AppException("Cannot find Client IdentityVerification Details")
    }

}
