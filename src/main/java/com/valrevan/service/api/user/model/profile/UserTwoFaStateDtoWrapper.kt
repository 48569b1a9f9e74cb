/*
 * Binds the generic channel response wrapper to UserTwoFaStatusDto as its payload.
 */
package com.valrevan.service.api.user.model.profile

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class UserTwoFaStateDtoWrapper : ChannelResponseWrapperDto<UserTwoFaStatusDto>()
