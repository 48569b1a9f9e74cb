/*
 * Fixes ChannelResponseWrapperDto's type argument to DailyLimitDto as a concrete class.
 */
package com.valrevan.service.api.payment.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class DailyLimitWrapperDto : ChannelResponseWrapperDto<DailyLimitDto>()
