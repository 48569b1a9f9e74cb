package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * View card credentials by mfa activity wrapper
 */
class MfaViewCardCredentialsActivityDetailsWrapperDto : ChannelResponseWrapperDto<MfaViewCardCredentialsActivityDetailsWrapperDto.MfaViewCardCredentialsActivityDetailsDto>() {

    /**
     * MFA activity details carrying a card credentials request
     */
    class MfaViewCardCredentialsActivityDetailsDto : MfaActivityDetailsDto<CardCredentialsRequestDto>()
}
