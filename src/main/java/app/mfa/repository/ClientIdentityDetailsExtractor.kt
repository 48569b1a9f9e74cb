/*
 * Takes the request out of MFA client identity verification details, throwing an AppException when
 * that request is null.
 */
package app.mfa.repository

import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationDetailsDto
import app.payment2.AppException

internal val ClientIdentityDetailsExtractor = { it: MfaClientIdentityVerificationDetailsDto ->
    it.request
        ?: throw AppException("Cannot find Client IdentityVerification Details")
}
