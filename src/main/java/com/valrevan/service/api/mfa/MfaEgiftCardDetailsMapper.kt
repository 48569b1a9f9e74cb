/*
 * Pulls the purchase request out of an e-gift card MFA wrapper and emits it with the parsed status
 * and the first available error list, or an error Single when no purchase request is present.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityDetailsWrapperDto
import io.reactivex.Single

internal class MfaEgiftCardDetailsMapper : (MfaEgiftCardActivityDetailsWrapperDto) -> Single<MfaDetailsResult<PurchaseRequestDto>> {

    override fun invoke(dto: MfaEgiftCardActivityDetailsWrapperDto): Single<MfaDetailsResult<PurchaseRequestDto>> {
        val status = (dto.data as MfaEgiftCardActivityDetailsWrapperDto.MfaEgiftCardActivityDetailsDto?)?.status.toStatusEnum()
        val purchaseRequest = (dto.data as MfaEgiftCardActivityDetailsWrapperDto.MfaEgiftCardActivityDetailsDto?)?.request
        // Errors may come on the wrapper or on the response payload, under either field name
        val errorList = dto.errorList ?: dto.errorsList ?: dto.data?.responsePayload?.errorList ?: dto.data?.responsePayload?.errorsList

        return when(purchaseRequest){
            null -> Single.error(MacServiceThrowable("Data not found"))
            else -> Single.just(MfaDetailsResult(status, purchaseRequest, errorList))
        }
    }
}
