/*
 * Converts the wrapped open-account response into an OpenOffsetResponseDto, taking the status,
 * account and timing fields from one source as a set, either the nested data or the wrapper
 * itself. The JvmName fixes the Java-visible class name of this top-level function.
 */
@file:JvmName("OpenProductOfferResponseDtoKt")

package com.valrevan.service.api.offers.model

import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto
import com.valrevan.service.api.ntb.model.OpenAccountResponseWrapperDto

// Uses the nested data fields when they carry a status, else the wrapper's own fields.
fun OpenAccountResponseWrapperDto.toOpenOffsetResponseDto(): OpenOffsetResponseDto {
    // The nested data wins only when it carries a status. For example, data that is present with a
    // null status falls to the else branch, so the wrapper's top-level fields are used even though
    // data exists.
    return if (data != null && data.status != null) {
        OpenOffsetResponseDto(
            status = data.status,
            accountNumber = data.accountNumber,
            resourceId = data.resourceId,
            channelId = data.channelId,
            bsb = data.bsb,
            id = data.id,
            timeToLive = data.timeToLive,
            createdDate = data.createdDate,
            mfaChallengeRequiredDto = MfaChallengeRequiredDto(
                activityId = data.activityId,
                challengeRequired = data.challengeRequired
            )
        )
    } else {
        // The MFA fields are still read from data with safe calls, since data may exist here with
        // a null status; when data is null both are null, but an MfaChallengeRequiredDto is built
        // in either branch.
        OpenOffsetResponseDto(
            status = status,
            accountNumber = accountNumber,
            resourceId = resourceId,
            channelId = channelId,
            bsb = bsb,
            id = id,
            timeToLive = timeToLive,
            createdDate = createdDate,
            mfaChallengeRequiredDto = MfaChallengeRequiredDto(
                activityId = data?.activityId,
                challengeRequired = data?.challengeRequired
            )
        )
    }
}
