/*
 * Maps an ESI response wrapper to a Single of MfaDetailsResult that carries the converted status,
 * the payload and the wrapper's error list, or errors when the payload is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiWrapperDto
import io.reactivex.Single

internal object GetAoEsiMapper : (MfaAoEsiWrapperDto) -> Single<MfaDetailsResult<MfaAoEsiDto>> {
    override fun invoke(dto: MfaAoEsiWrapperDto): Single<MfaDetailsResult<MfaAoEsiDto>> {
        val responseDto = dto.data
        // Status and errors are read even when the data is missing
        val status = responseDto?.status.toStatusEnum()
        // Unlike the other Ao mappers, the wrapper's error list is carried into the result.
        val errorList = dto.errorList
        // On null data the computed status and error list are discarded and only the error is
        // emitted.
        return if (responseDto != null) {
            Single.just(MfaDetailsResult(status, responseDto, errorList))
        } else {
            Single.error(MacServiceThrowable("Data not found"))
        }
    }
}
