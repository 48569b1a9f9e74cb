/*
 * Channel response wrapper carrying offset account-opening activity details.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaOffsetAccountOpeningActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaOffsetAccountOpeningActivityDetailsDto>()
