/*
 * Emits the data object of an ESI MFA wrapper, rather than a nested request, as the result payload
 * with its parsed status and errors, failing the Single when data is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.esi.MfaEsiDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto
import io.reactivex.Single

internal class MfaEsiDetailsMapper : (MfaEsiWrapperDto) -> Single<MfaDetailsResult<MfaEsiDto>> {
    override fun invoke(dto: MfaEsiWrapperDto): Single<MfaDetailsResult<MfaEsiDto>> {
        val status = (dto.data as MfaEsiDto?)?.status.toStatusEnum()
        // Because the payload is the data object itself, null data is the only case that reaches
        // the error branch.
        val esiDetails = dto.data
        val errorList = dto.errorList

        return when(esiDetails){
            null -> Single.error(MacServiceThrowable("Data not found"))
            else -> Single.just(MfaDetailsResult(status, esiDetails, errorList))
        }
    }
}
