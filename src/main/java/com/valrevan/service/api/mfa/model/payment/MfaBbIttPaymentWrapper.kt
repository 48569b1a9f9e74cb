/*
 * Response wrapper whose payload is the international payment approval details.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaBbIttPaymentWrapper : ChannelResponseWrapperDto<MfaBbIttPaymentDto>()
