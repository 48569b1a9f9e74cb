/*
 * Wraps the pending-actions response, keeping only entries whose status is exactly PENDING and
 * passing the outer status through as unparsed text.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.mfa.model.MfaPendingActionsWrapperDto
import com.valrevan.service.api.mfa.model.PendingActionDataDto
import io.reactivex.Single

internal object PendingActionsMapper : (MfaPendingActionsWrapperDto) -> Single<PendingActionDataDto> {
    override fun invoke(it: MfaPendingActionsWrapperDto): Single<PendingActionDataDto> {
        return Single.just(
            PendingActionDataDto(
                it.data?.let{
                    // The match is case-sensitive, so "pending" is dropped, and a null data or
                    // list gives a null list.
                    it.list?.filter {
                        it.status == "PENDING"
                    }
                },
                it.data?.status
            )
        )
    }

}
