/*
 * Channel response wrapper carrying payment activity details.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaPaymentActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaPaymentActivityDetailsDto>()
