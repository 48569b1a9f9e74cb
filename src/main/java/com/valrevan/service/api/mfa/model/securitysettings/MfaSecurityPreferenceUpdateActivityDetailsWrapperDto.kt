/*
 * Channel response wrapper specialized so that its carried content is security-preference update
 * activity details.
 */
package com.valrevan.service.api.mfa.model.securitysettings

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaSecurityPreferenceUpdateActivityDetailsWrapperDto : ChannelResponseWrapperDto<MfaSecurityPreferenceUpdateActivityDetailsDto>()
