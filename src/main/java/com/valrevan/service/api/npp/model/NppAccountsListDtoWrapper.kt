/*
 * Channel response envelope whose payload is the eligible account list.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class NppAccountsListDtoWrapper : ChannelResponseWrapperDto<NppAccountsListDto>()
