/*
 * Binds the generic channel response wrapper to UserProfileDto as its payload.
 */
package com.valrevan.service.api.user.model.profile

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class UserProfileWrapperDto : ChannelResponseWrapperDto<UserProfileDto>()
