package com.valrevan.service.api.mfa.model.cdr

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto

/**
 * A DTO class that represents the [MfaActivityDetails] for a CDR (Consumer Data Right) login process.
 */
class MfaCdrLoginDetailsDto : MfaActivityDetailsWithResponseDto<MfaCdrLoginDto, MfaCdrLoginDto>()
