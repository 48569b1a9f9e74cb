/*
 * Extracts a security preference update from an MFA activity, preferring the response payload and
 * falling back to the request, and emits it with the activity's status and error list. When
 * neither is present the Single fails with MacServiceThrowable, so subscribers get onError rather
 * than a null payload.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.securitysettings.MfaSecurityPreferenceUpdateActivityDetailsWrapperDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Maps a MfaSecurityPreferenceUpdateActivityDetailsWrapperDto to a MfaDetailsResult holding the
 * SecurityPreferenceUpdateDto, taken from the response or else from the request.
 * It is stateless and serves as a function object.
 */
internal object MfaSecurityPreferenceUpdateMapper : Function1<
    MfaSecurityPreferenceUpdateActivityDetailsWrapperDto,
    SingleSource<out MfaDetailsResult<SecurityPreferenceUpdateDto>>> {

    override operator fun invoke(dto: MfaSecurityPreferenceUpdateActivityDetailsWrapperDto): SingleSource<out MfaDetailsResult<SecurityPreferenceUpdateDto>> {
        val status = dto.data?.status.toStatusEnum()
        val errorList: List<Error>? = dto.errorList

        // The response payload sits two levels down, under response.data, and any null along that
        // chain yields null.
        val securityPreferenceUpdateUsingResponseDto: SecurityPreferenceUpdateDto? = dto
            .data
            ?.response
            ?.data

        val securityPreferenceUpdateUsingRequestDto: SecurityPreferenceUpdateDto? = dto
            .data
            ?.request



        return if (
            securityPreferenceUpdateUsingResponseDto == null
            && securityPreferenceUpdateUsingRequestDto == null
        ) {
            // Neither the response nor the request carries the update
            Single.error(
                MacServiceThrowable(
                    "Data not found"
                )
            )
        } else {
            // The !! cannot throw, because this branch means at least one value is non-null; if
            // the response is null, the request must be the non-null one. Example: response null
            // and request present gives the request, and both present gives the response.
            Single.just(
                MfaDetailsResult(
                    status = status,
                    data = securityPreferenceUpdateUsingResponseDto
                        ?: securityPreferenceUpdateUsingRequestDto!!,
                    errorListOrNull = errorList
                )
            )
        }
    }
}
