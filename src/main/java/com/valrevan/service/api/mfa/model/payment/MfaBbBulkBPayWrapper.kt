/*
 * Channel response wrapper whose payload is a bulk BPAY DTO.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaBbBulkBPayWrapper: ChannelResponseWrapperDto<MfaBbBulkBPayDto>()
