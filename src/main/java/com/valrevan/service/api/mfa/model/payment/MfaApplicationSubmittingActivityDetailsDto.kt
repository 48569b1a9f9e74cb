/*
 * Details of an application-submitting activity, typed by a transaction account-opening request
 * and a submit-application response wrapper, with an optional attached application.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDtoExtended
import com.valrevan.service.api.ntb.model.NtbApplicationResponseDto
import com.valrevan.service.api.ntb.model.NtbSubmitApplicationResponseWrapperDto

class MfaApplicationSubmittingActivityDetailsDto(var application: NtbApplicationResponseDto? = null) : MfaActivityDetailsWithResponseDtoExtended<TxnAccountOpeningRequestDto,
        NtbSubmitApplicationResponseWrapperDto>()
