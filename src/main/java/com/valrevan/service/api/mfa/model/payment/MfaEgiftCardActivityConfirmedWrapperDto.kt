/*
 * Channel response wrapper for a confirmed activity whose type argument is the marketplace
 * purchase request DTO.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaEgiftCardActivityConfirmedWrapperDto :
    ChannelResponseWrapperDto<MfaEgiftCardActivityConfirmedWrapperDto.MfaEgiftCardActivityConfirmedDto>() {

    /**
     * Nested subclass that pins the confirmed activity's generic type to PurchaseRequestDto for
     * the outer wrapper.
     */
    class MfaEgiftCardActivityConfirmedDto :
        MfaActivityConfirmedDto<PurchaseRequestDto>()
}
