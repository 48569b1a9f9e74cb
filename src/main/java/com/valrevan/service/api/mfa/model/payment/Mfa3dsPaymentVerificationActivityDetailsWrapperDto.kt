/*
 * Non-generic ChannelResponseWrapperDto subclass that carries
 * Mfa3dsPaymentVerificationActivityDetailsDto as its fixed type argument.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class Mfa3dsPaymentVerificationActivityDetailsWrapperDto : ChannelResponseWrapperDto<Mfa3dsPaymentVerificationActivityDetailsDto>() {

}
