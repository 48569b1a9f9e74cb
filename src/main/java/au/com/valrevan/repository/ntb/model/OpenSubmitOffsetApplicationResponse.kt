package au.com.valrevan.repository.ntb.model

/**
 * Sealed class representing the two possible outcomes of calling the open-submit-offset-application API.
 */
sealed class OpenSubmitOffsetApplicationResponse {
    // Case 1: No challenge needed, returns full SubmitOffsetApplicationResponse
    data class ChallengeNotRequired(
        val applicationResponse: SubmitOffsetApplicationResponse
    ) : OpenSubmitOffsetApplicationResponse()

    // Case 2: Challenge needed, returns only activityId
    data class ChallengeRequired(
        val activityId: String
    ) : OpenSubmitOffsetApplicationResponse()
}
