package com.valrevan.service.api.mfa.model.clientidentityverification

import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto

/**
 * A DTO class that represents the [MfaActivityDetails] for a client identity verification process.
 */
class MfaClientIdentityVerificationDetailsDto : MfaActivityDetailsWithResponseDto<ClientIdentityVerificationDetailsDto,
        ClientIdentityVerificationResponseDto>()
