/*
 * Maps an open-offset response dto to the same OpenSubmitOffsetApplicationResponse result as
 * OffsetSubmitResponseMapper, reading the challenge data from the nested data object.
 */
package app.submit.mapper

import au.com.valrevan.repository.ntb.model.OpenSubmitOffsetApplicationResponse
import au.com.valrevan.repository.ntb.model.SubmitOffsetApplicationResponse

import com.valrevan.service.api.offers.model.OpenOffsetResponseDto

class OpenOffsetResponseMapper {

    fun toOpenSubmitOffsetApplicationResponse(
        dto: OpenOffsetResponseDto,
    ): OpenSubmitOffsetApplicationResponse {
        // A null data object yields null here, which is not true, so no challenge is required.
        return if (dto.data?.challengeRequired == true) {
            OpenSubmitOffsetApplicationResponse.ChallengeRequired(
                activityId = dto.data?.activityId ?: ""
            )
        } else {
            // accountName is set to null, and expiryInDays fills timeToLive.
            OpenSubmitOffsetApplicationResponse.ChallengeNotRequired(
                applicationResponse = SubmitOffsetApplicationResponse(
                    status = dto.status,
                    accountNumber = dto.accountNumber,
                    accountName = null,
                    resourceId = dto.resourceId,
                    channelId = dto.channelId,
                    bsb = dto.bsb,
                    id = dto.id,
                    timeToLive = dto.expiryInDays,
                    createdDate = dto.createdDate,
                )
            )
        }
    }
}
