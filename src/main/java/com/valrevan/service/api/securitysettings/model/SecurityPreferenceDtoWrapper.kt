/*
 * Response wrapper typed as ChannelResponseWrapperDto of a single SecurityPreferenceDto payload.
 */
package com.valrevan.service.api.securitysettings.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class SecurityPreferenceDtoWrapper : ChannelResponseWrapperDto<SecurityPreferenceDto>()
