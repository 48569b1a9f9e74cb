package app.mfa.payment

import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto

/**
 * Mapper to convert a [Boolean] response to a [DenyResponse].
 */
internal class ClientIdentityVerificationMapper private constructor() : (Boolean) -> DenyResponse<ClientIdentityVerificationDetailsDto> {

    companion object {
        val instance = ClientIdentityVerificationMapper()
    }

    /**
     * Every Boolean, true or false, maps to Complete; the value is never inspected.
     */
    override fun invoke(it: Boolean) = DenyResponse.Complete
}
