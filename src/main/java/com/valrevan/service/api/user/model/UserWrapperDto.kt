/*
 * Binds ChannelResponseWrapperDto to UserDto in a concrete class that keeps the type argument.
 */
package com.valrevan.service.api.user.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class UserWrapperDto : ChannelResponseWrapperDto<UserDto>()
