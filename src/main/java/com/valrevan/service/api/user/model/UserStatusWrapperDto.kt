/*
 * Binds ChannelResponseWrapperDto to UserStatusDto in a concrete class that keeps the type
 * argument.
 */
package com.valrevan.service.api.user.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class UserStatusWrapperDto : ChannelResponseWrapperDto<UserStatusDto>()
