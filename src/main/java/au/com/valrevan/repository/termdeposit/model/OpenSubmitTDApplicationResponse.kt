package au.com.valrevan.repository.termdeposit.model

/**
 * A sealed class representing the response to an open challenge require/not required
 */
sealed class OpenSubmitTDApplicationResponse {

    /**
     * A challenge required response containing activityId
     */
    data class ChallengeRequired(val activityId: String) : OpenSubmitTDApplicationResponse()

    /**
     * A challenge not required type response
     */
    data class ChallengeNotRequired(val applicationResponse: SubmitTDApplicationResponse) : OpenSubmitTDApplicationResponse()
}
