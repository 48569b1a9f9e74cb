package com.valrevan.service.api.twofa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Subclass pins TwoFaTokenDto as the type argument Gson needs at runtime.
 */
class TwoFaTokenDtoWrapper : ChannelResponseWrapperDto<TwoFaTokenDto>()
