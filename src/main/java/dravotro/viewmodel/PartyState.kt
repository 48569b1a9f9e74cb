/*
 * States of the party registration flow, kept as a closed set so a when over them can be
 * exhaustive. Most are singleton steps; the data classes carry a match result, completion values
 * or an error type.
 */
package dravotro.viewmodel

import au.com.valrevan.repository.dravotro.model.MatchedGroup
import au.com.valrevan.repository.dravotro.model.DravoTroSession
import dravotro.view.ErrorType

sealed interface PartyState {
    object Idle : PartyState
    object Searching : PartyState
    object Matching : PartyState
    object Registering : PartyState
    object Registered : PartyState
    object Terminating : PartyState
    object Terminated : PartyState
    object Loading : PartyState
    object Loaded : PartyState
    object AllowedDvsCheckFailure : PartyState
    /**
     * Carries the matched group, and a session that may be null, for error handling.
     */
    data class PartyMatchError(val groupType: MatchedGroup, val session: DravoTroSession?) : PartyState
    object Closed : PartyState
    object TimedOut : PartyState
    /**
     * Both completion values are optional and default to null.
     */
    data class SessionComplete(val authCode: String? = null, val macId: String? = null) : PartyState
    data class SessionError(val errorType: ErrorType) : PartyState
}
