/*
 * Activity details for submitting an account application, with an extra field for the application
 * itself.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDtoExtended
import com.valrevan.service.api.offset.model.OffsetSubmitApplicationResponseDtoWrapper
import com.valrevan.service.api.offset.model.OpeningAccountApplicationResponseDto

class MfaOpeningAccountSubmittingActivityDetailsDto(
    var application: OpeningAccountApplicationResponseDto? = null,
) : MfaActivityDetailsWithResponseDtoExtended<OpeningAccountApplicationRequestDto,
    OffsetSubmitApplicationResponseDtoWrapper>()
