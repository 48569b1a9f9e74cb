/*
 * Serializable party-match result, where matchedGroup holds one of the MatchedPartyGroup constants
 * or null.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class MatchPartyResponse(
    val searchUserInputHash: String? = null,
    val isMatched: Boolean = false,
    @MatchedPartyGroup
    val matchedGroup: String? = null,
    val leadId: String? = null
): Serializable
