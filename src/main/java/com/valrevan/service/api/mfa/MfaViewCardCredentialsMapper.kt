/*
 * Exposes the card credentials request held in a view-card-credentials MFA activity. A present
 * request is emitted in an MfaDetailsResult with the activity's status and error list, and a
 * missing data or request makes the Single fail with MacServiceThrowable.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.MfaViewCardCredentialsActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Provides default mapping for the MfaViewCardCredentialsActivityDetailsWrapperDto to
 * MfaDetailsResult<CardCredentialsRequestDto>.
 * It is stateless and serves as a function object.
 */
internal object MfaViewCardCredentialsMapper : Function1<
    MfaViewCardCredentialsActivityDetailsWrapperDto,
    SingleSource<out MfaDetailsResult<CardCredentialsRequestDto>>> {
    override operator fun invoke(
        dto: MfaViewCardCredentialsActivityDetailsWrapperDto
    ): SingleSource<out MfaDetailsResult<CardCredentialsRequestDto>> {
        val status = dto.data?.status.toStatusEnum()
        val data: MfaViewCardCredentialsActivityDetailsWrapperDto.MfaViewCardCredentialsActivityDetailsDto? = dto.data
        // Despite its name, response holds the request field of the details, and nothing from any
        // response is read.
        val response: CardCredentialsRequestDto? = data?.request
        val errorList: List<Error>? = dto.errorList
        return if (response != null) {
            Single.just(
                MfaDetailsResult(
                    status = status,
                    data = response,
                    errorListOrNull = errorList
                )
            )
        } else {
            // The failure carries only a fixed message, and the wrapper's status and error list
            // are discarded on this path.
            Single.error(
                MacServiceThrowable(
                    "Data not found"
                )
            )
        }
    }
}
