/*
 * Channel response wrapper specialized to carry browser-registration activity details as its
 * content.
 */
package com.valrevan.service.api.mfa.model.securitysettings

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaBrowserRegisterActivityDetailsWrapperDto : ChannelResponseWrapperDto<MfaBrowserRegisterActivityDetailsDto>()
