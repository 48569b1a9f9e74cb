/*
 * Turns a UCD MFA activity into a Single that emits only its UcdDto request with the activity's
 * status and error list, or fails with MacServiceThrowable when data or request is absent.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityDetailsWrapperDto
import com.valrevan.service.api.user.model.UcdDto
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Provides default mapping for the MfaUcdActivityDetailsWrapperDto to MfaDetailsResult<UcdDto>.
 * It is stateless and serves as a function object.
 */
internal object MfaUcdDetailsMapper : Function1<
        MfaUcdActivityDetailsWrapperDto,
        SingleSource<out MfaDetailsResult<UcdDto>>> {

    override operator fun invoke(dto: MfaUcdActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<UcdDto>> {
        val status = dto.data?.status.toStatusEnum()
        val data: MfaUcdActivityDetailsWrapperDto.MfaUcdActivityDetailsDto? = dto.data
        val errorList: List<Error>? = dto.errorList
        val request: UcdDto? = data?.request

        // The error list does not affect the outcome: a present request succeeds even if errors
        // are reported, and a missing request fails even if the list is empty.
        return if (request != null) {
            Single.just(
                MfaDetailsResult(
                    status = status,
                    data = request,
                    errorListOrNull = errorList
                )
            )
        } else {
            Single.error(
                MacServiceThrowable(
                    "Data not found"
                )
            )
        }
    }
}
