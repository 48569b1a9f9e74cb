/*
 * Extracts the challenge payload from its wrapper as a Single, or emits a MacServiceThrowable when
 * the payload is null.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.MfaChallengeDto
import com.valrevan.service.api.mfa.model.MfaChallengeWrapperDto
import io.reactivex.Single

internal object GenerateChallengeMapper : (MfaChallengeWrapperDto) -> Single<MfaChallengeDto> {
    /**
     * The let runs only on non-null data; otherwise the elvis supplies the error Single.
     */
    override fun invoke(dto: MfaChallengeWrapperDto): Single<MfaChallengeDto> =
            dto.data?.let { Single.just(it) } ?: Single.error(MacServiceThrowable("Data not found"))
}
