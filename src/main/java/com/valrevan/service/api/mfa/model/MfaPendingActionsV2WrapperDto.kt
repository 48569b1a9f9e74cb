/*
 * A channel response wrapper whose payload is a PendingActionV2DataDto.
 */
package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaPendingActionsV2WrapperDto : ChannelResponseWrapperDto<PendingActionV2DataDto>()
