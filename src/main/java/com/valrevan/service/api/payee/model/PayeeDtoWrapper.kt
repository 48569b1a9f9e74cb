/*
 * Binds the shared channel response wrapper to a single PayeeDto payload.
 */
package com.valrevan.service.api.payee.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PayeeDtoWrapper : ChannelResponseWrapperDto<PayeeDto>()
