/*
 * Channel response wrapper carrying VRR submission activity details.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaVrrSubmitActivityDetailsWrapperDto : ChannelResponseWrapperDto<MfaVrrSubmitActivityDetailsDto>()
