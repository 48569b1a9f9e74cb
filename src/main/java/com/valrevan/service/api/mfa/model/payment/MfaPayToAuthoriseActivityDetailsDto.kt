/*
 * Activity details for a PayTo change, pairing the change request that needs MFA with the change
 * response.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDtoExtended
import com.valrevan.service.api.payto.model.PayToChangeMfaRequiredRequestDto
import com.valrevan.service.api.payto.model.PayToChangeResponseDto

class MfaPayToAuthoriseActivityDetailsDto :
    MfaActivityDetailsWithResponseDtoExtended<PayToChangeMfaRequiredRequestDto, PayToChangeResponseDto>()
