/*
 * Serializable match result whose defaults mean not matched, with an UNKNOWN group.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class MatchPartyResponse(val isMatched: Boolean = false, val matchedGroup: MatchedGroup = MatchedGroup.UNKNOWN): Serializable
