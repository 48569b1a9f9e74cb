/*
 * Channel response wrapper for purchase activity details that also carries a separately keyed
 * response payload alongside the inherited fields.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaEgiftCardActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaEgiftCardActivityDetailsWrapperDto.MfaEgiftCardActivityDetailsDto>() {

    class MfaEgiftCardActivityDetailsDto(
        @SerializedName(value = "response_payload") val responsePayload: Dto?
    ) : MfaActivityDetailsDto<PurchaseRequestDto>()
}
