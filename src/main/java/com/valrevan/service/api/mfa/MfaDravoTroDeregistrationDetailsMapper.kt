/*
 * Turns a biometrics deregistration wrapper into a Single that either emits an MfaDetailsResult
 * carrying the inner request payload or fails with MacServiceThrowable. The status and error list
 * are passed along unchanged, and only a missing payload decides failure.
 */
package com.valrevan.service.api.mfa

import au.com.valrevan.helper.Error
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationDetailsDto
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationDetailsWrapperDto
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Provides default mapping for the BiometricsDeregistrationDetailsWrapperDto to
 * MfaDetailsResult<BiometricsDeregistrationRequestPayload>. It is
 * stateless and serves as a function object.
 */
internal object MfaDravoTroDeregistrationDetailsMapper : Function1<
    BiometricsDeregistrationDetailsWrapperDto,
    SingleSource<out MfaDetailsResult<BiometricsDeregistrationRequestPayload>>> {

    override operator fun invoke(
        dto: BiometricsDeregistrationDetailsWrapperDto
    ): SingleSource<out MfaDetailsResult<BiometricsDeregistrationRequestPayload>> {
        val status = dto.data?.status.toStatusEnum()
        val data: BiometricsDeregistrationDetailsDto? = dto.data
        // Despite its name, response holds the request field of the details, and no response
        // payload is read; a null data or a null request both leave it null.
        val response: BiometricsDeregistrationRequestPayload? = data?.request
        val errorList: List<Error>? = dto.errorList
        // The error list does not affect the outcome: a present payload succeeds even if errors
        // are reported.
        return if (response != null) {
            Single.just(
                MfaDetailsResult(
                    status = status,
                    data = response,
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
