/*
 * Fixes the channel response wrapper's payload type to TwoFaQuestionPoolDto.
 */
package com.valrevan.service.api.twofa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class TwoFaQuestionPoolDtoWrapper : ChannelResponseWrapperDto<TwoFaQuestionPoolDto>()
