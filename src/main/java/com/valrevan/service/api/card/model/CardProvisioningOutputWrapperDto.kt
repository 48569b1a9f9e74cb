/*
 * Binds the generic channel response wrapper to CardProvisioningOutputDto, so Gson can read
 * provisioning responses through one concrete class.
 */
package com.valrevan.service.api.card.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class CardProvisioningOutputWrapperDto: ChannelResponseWrapperDto<CardProvisioningOutputDto>()
