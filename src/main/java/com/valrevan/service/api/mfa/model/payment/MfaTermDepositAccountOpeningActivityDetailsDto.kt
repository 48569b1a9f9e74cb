/*
 * Activity details for term deposit account opening, pairing an application-id request with a
 * submission response.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDtoExtended
import com.valrevan.service.api.termdeposit.model.SubmitTDApplicationResponseDto

class MfaTermDepositAccountOpeningActivityDetailsDto :
    MfaActivityDetailsWithResponseDtoExtended<TermDepositAccountApplicationRequestDto, SubmitTDApplicationResponseDto>()
