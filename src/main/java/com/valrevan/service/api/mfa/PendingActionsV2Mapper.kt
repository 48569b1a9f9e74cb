/*
 * Wraps the second-version pending-actions list unchanged in a Single, with no status filtering.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.mfa.model.MfaPendingActionsV2WrapperDto
import com.valrevan.service.api.mfa.model.PendingActionV2DataDto
import io.reactivex.Single

internal object PendingActionsV2Mapper : (MfaPendingActionsV2WrapperDto) -> Single<PendingActionV2DataDto> {
    override fun invoke(it: MfaPendingActionsV2WrapperDto): Single<PendingActionV2DataDto> {
        // A null data or list passes through as null.
        return Single.just(
            PendingActionV2DataDto(it.data?.list)
        )
    }

}
