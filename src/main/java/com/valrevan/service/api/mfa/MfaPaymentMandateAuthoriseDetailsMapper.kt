/*
 * Checks that a PayTo authorise activity contains a request and, if so, emits the whole wrapper,
 * not just the request, inside an MfaDetailsResult. A missing data or request gives a failing
 * Single with MacServiceThrowable.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import com.valrevan.service.api.payto.model.PayToChangeMfaRequiredRequestDto
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Provides default mapping for the MfaPayToAuthoriseActivityDetailsWrapperDto to
 * MfaDetailsResult<MfaPayToAuthoriseActivityDetailsWrapperDto>.
 * It is stateless and serves as a function object.
 */
internal object MfaPaymentMandateAuthoriseDetailsMapper : Function1<
    MfaPayToAuthoriseActivityDetailsWrapperDto,
    SingleSource<out MfaDetailsResult<MfaPayToAuthoriseActivityDetailsWrapperDto>>> {

    override operator fun invoke(dto: MfaPayToAuthoriseActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<MfaPayToAuthoriseActivityDetailsWrapperDto>> {
        val status = dto.data?.status.toStatusEnum()
        val errorList: List<Error>? = dto.errorList

        // The request is read only to decide success; this PayToChangeMfaRequiredRequestDto value
        // is not passed on by itself.
        val payToAuthoriseRequestDto: PayToChangeMfaRequiredRequestDto? = dto
            .data
            ?.request

        return if (payToAuthoriseRequestDto == null) {
            // No request in the activity details
            Single.error(
                MacServiceThrowable(
                    "Data not found"
                )
            )
        } else {
            // data is the original wrapper, so consumers see its error list both inside it and as
            // errorListOrNull.
            Single.just(
                MfaDetailsResult(
                    status = status,
                    data = dto,
                    errorListOrNull = errorList
                )
            )
        }
    }
}
