/*
 * Fixes ChannelResponseWrapperDto's type argument to ChangePasswordResponseDto, recorded in the
 * supertype where reflection can read it.
 */
package com.valrevan.service.api.user.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaChangePasswordResponseWrapperDto :
    ChannelResponseWrapperDto<ChangePasswordResponseDto>()
