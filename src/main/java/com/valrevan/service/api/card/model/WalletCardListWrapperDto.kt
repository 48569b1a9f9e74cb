/*
 * Channel response wrapper whose payload is the wallet card list, as one concrete class Gson can
 * read directly.
 */
package com.valrevan.service.api.card.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class WalletCardListWrapperDto: ChannelResponseWrapperDto<WalletCardListDto>()
