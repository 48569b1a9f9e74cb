/*
 * Channel response wrapper carrying PayTo authorisation activity details.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaPayToAuthoriseActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaPayToAuthoriseActivityDetailsDto>()
