/*
 * Concrete subclass that fixes ChannelResponseWrapperDto's type parameter to ConsentDto.
 */
package com.valrevan.service.api.account.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class ConsentsWrapperDto : ChannelResponseWrapperDto<ConsentDto>()
