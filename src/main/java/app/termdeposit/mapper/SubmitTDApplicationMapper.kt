/*
 * Converts the submit response DTO into one of two results, chosen only by data.challengeRequired.
 */
package app.termdeposit.mapper

import au.com.valrevan.repository.termdeposit.model.OpenSubmitTDApplicationResponse
import au.com.valrevan.repository.termdeposit.model.SubmitTDApplicationResponse
import com.valrevan.service.api.termdeposit.model.SubmitTDApplicationResponseDto

/**
 * Maps a term deposit application's submit response to [OpenSubmitTDApplicationResponse], as
 * OffsetSubmitResponseMapper does for an offset account: a null challengeRequired counts as false.
 */
class SubmitTDApplicationMapper {

    fun map(dto: SubmitTDApplicationResponseDto): OpenSubmitTDApplicationResponse {
        val data = dto.data
        // A null data object and a null flag both take the no-challenge branch. With data null,
        // all six fields of the response come through as null.
        return if (data?.challengeRequired == true) {
            // A missing activityId becomes an empty string, so the challenge result never holds a
            // null id.
            OpenSubmitTDApplicationResponse.ChallengeRequired(activityId = data.activityId ?: "")
        } else {
            OpenSubmitTDApplicationResponse.ChallengeNotRequired(
                SubmitTDApplicationResponse(
                    status = data?.status,
                    resourceId = data?.resourceId,
                    channelId = data?.channelId,
                    bsb = data?.bsb,
                    accountNumber = data?.accountNumber,
                    accountName = data?.accountName
                )
            )
        }
    }
}
