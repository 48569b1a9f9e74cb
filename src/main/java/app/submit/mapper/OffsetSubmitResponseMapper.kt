/*
 * Turns an offset submit dto into either a challenge result or a wrapped
 * SubmitOffsetApplicationResponse, chosen by the dto's challengeRequired flag.
 */
package app.submit.mapper

import au.com.valrevan.repository.ntb.model.OpenSubmitOffsetApplicationResponse
import au.com.valrevan.repository.ntb.model.SubmitOffsetApplicationResponse

import com.valrevan.service.api.offset.model.OffsetSubmitApplicationResponseDto

class OffsetSubmitResponseMapper {

    fun toOpenSubmitOffsetApplicationResponse(
        dto: OffsetSubmitApplicationResponseDto
    ): OpenSubmitOffsetApplicationResponse {
        // Only an explicit true asks for a challenge; null or false take the other branch, and a
        // missing activityId becomes an empty string.
        return if (dto.challengeRequired == true) {
            OpenSubmitOffsetApplicationResponse.ChallengeRequired(
                activityId = dto.activityId ?: ""
            )
        } else {
            // The status string is copied as it is, not parsed into SubmitStatus.
            OpenSubmitOffsetApplicationResponse.ChallengeNotRequired(
                SubmitOffsetApplicationResponse(
                    status = dto.status,
                    accountNumber = dto.accountNumber,
                    accountName = dto.accountName,
                    resourceId = dto.resourceId,
                    channelId = dto.channelId,
                    bsb = dto.bsb,
                    id = dto.channelId,
                    timeToLive = dto.timeToLive,
                    createdDate = dto.createdDate
                )
            )
        }
    }
}
