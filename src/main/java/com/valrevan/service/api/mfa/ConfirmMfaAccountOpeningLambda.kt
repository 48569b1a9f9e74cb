/*
 * Gates an account-opening activity response on its data and emits the whole wrapper when data is
 * present. It is a class rather than an object so the failure message can name the activity id.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ConfirmMfaAccountOpeningLambda(
    private val activityId: String
) : Function1<MfaAccountOpeningActivityDetailsWrapperDto, SingleSource<out MfaAccountOpeningActivityDetailsWrapperDto>> {
    override fun invoke(dto: MfaAccountOpeningActivityDetailsWrapperDto): SingleSource<out MfaAccountOpeningActivityDetailsWrapperDto> {
        dto.data?.let {
            return Single.just(dto)
        }
        // The id comes from the constructor, so each activity needs its own instance for the
        // message to be right.
        return Single.error(MacServiceThrowable("Data not found for activity:$activityId"))
    }
}
