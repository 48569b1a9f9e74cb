/*
 * Fixes the channel response wrapper's type argument to the close-account confirmation response.
 */
package com.valrevan.service.api.mfa.model.account

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaCloseAccountConfirmWrapperDto : ChannelResponseWrapperDto<MfaCloseAccountResponseDto>()
