/*
 * Activity details for offset account opening, pairing an offset application request payload with
 * an account-opening response wrapper.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDtoExtended
import com.valrevan.service.api.ntb.model.OpenAccountResponseWrapperDto
import com.valrevan.service.api.offset.model.OffsetApplicationRequestPayloadDto

class MfaOffsetAccountOpeningActivityDetailsDto :
    MfaActivityDetailsWithResponseDtoExtended<OffsetApplicationRequestPayloadDto, OpenAccountResponseWrapperDto>()
