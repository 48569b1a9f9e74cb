/*
 * A channel response wrapper whose payload is a list of MfaPreferenceDto entries.
 */
package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaPreferenceListWrapperDto : ChannelResponseWrapperDto<List<MfaPreferenceDto>>()
