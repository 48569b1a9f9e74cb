/*
 * Binds the channel response wrapper to a PayIdListDto payload as one concrete type.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PayIdListDtoWrapper : ChannelResponseWrapperDto<PayIdListDto>()
