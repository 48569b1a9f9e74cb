/*
 * Channel response wrapper for term deposit opening details that also holds the product and
 * application beside the payload.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.termdeposit.model.TDApplicationResponseDto
import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto

class MfaTermDepositAccountOpeningActivityDetailsWrapperDto(
    var termDepositProductDto: TermDepositProductResponseDto? = null,
    var termDepositApplication: TDApplicationResponseDto? = null,
) : ChannelResponseWrapperDto<MfaTermDepositAccountOpeningActivityDetailsDto>()
