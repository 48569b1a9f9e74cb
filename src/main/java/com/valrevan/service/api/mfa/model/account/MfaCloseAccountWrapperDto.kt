/*
 * Fixes the channel response wrapper's type argument to the close-account activity details.
 */
package com.valrevan.service.api.mfa.model.account

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaCloseAccountWrapperDto : ChannelResponseWrapperDto<MfaCloseAccountDto>()
