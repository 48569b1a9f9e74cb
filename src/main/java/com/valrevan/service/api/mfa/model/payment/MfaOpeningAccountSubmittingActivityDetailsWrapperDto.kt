/*
 * Channel response wrapper carrying account-application submission activity details.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaOpeningAccountSubmittingActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaOpeningAccountSubmittingActivityDetailsDto>()
