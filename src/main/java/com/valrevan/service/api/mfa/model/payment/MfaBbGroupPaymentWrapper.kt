/*
 * Channel response wrapper carrying a group-payment DTO.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaBbGroupPaymentWrapper: ChannelResponseWrapperDto<MfaBbGroupPaymentDto>()
