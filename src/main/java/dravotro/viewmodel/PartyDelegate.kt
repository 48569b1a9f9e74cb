/*
 * Shared party logic for view models that hold a DravoTroRepository. registerParty and
 * getMatchedGroup wrap repository calls that return Rx singles and suspend on their results.
 * getMatchedGroup also ends the session when a match is found and caching is not asked for.
 * resolveRequestId keeps a request id stable while the session's hash code stays the same.
 */
package dravotro.viewmodel

import app.dravotro.DravoTroRepository
import au.com.valrevan.repository.dravotro.model.MatchedGroup
import au.com.valrevan.repository.dravotro.model.RegisterPartyResponse
import au.com.valrevan.repository.dravotro.model.DravoTroSession
import dravotro.view.RegistrationExitReason
import com.valrevan.service.api.dravotro.model.TerminateSessionRequestDto
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID

interface PartyDelegate {

    val repository: DravoTroRepository

    /**
     * The request id is sent as the perpetual session id, and addToSessionCache as the enhButton
     * flag.
     */
    suspend fun registerParty(
        session: DravoTroSession,
        requestId: String,
        addToSessionCache: Boolean? = null,
    ): RegisterPartyResponse = repository.registerParty(
        session = session,
        perpetualSessionId = requestId,
        enhButton = addToSessionCache,
    ).await()

    suspend fun getMatchedGroup(
        session: DravoTroSession,
        addToSessionCache: Boolean? = null,
    ): MatchedGroup {
        val matchPartyResponse = repository.matchParty(
            dravoTroSession = session,
            enhButton = addToSessionCache,
        ).await()
        if (!matchPartyResponse.isMatched) {
            // No match returns early, so the session is not terminated.
            return MatchedGroup.NO_MATCH
        }
        // Null counts as false here, so the default path terminates the session before returning.
        if (addToSessionCache == true) {
            return matchPartyResponse.matchedGroup
        }
        try {
            repository.terminateSession(
                terminateSessionRequestDto = TerminateSessionRequestDto(
                    status = when (matchPartyResponse.matchedGroup) {
                        MatchedGroup.MBL -> RegistrationExitReason.HARD_STOPPED_VEC_MBL.name
                        MatchedGroup.DHL -> RegistrationExitReason.HARD_STOPPED_VEC_DHL.name
                        MatchedGroup.NTB -> RegistrationExitReason.HARD_STOPPED_VEC_NTB.name
                        else -> RegistrationExitReason.ABANDONED.name
                    },
                ),
            ).await()
        } catch (e: Exception) {
            // A failed termination is only logged; the matched group is still returned.
            Timber.e(e)
        }
        return matchPartyResponse.matchedGroup
    }

    /**
     * Returns the request id paired with the session hash code to store for the next call.
     */
    fun resolveRequestId(
        session: DravoTroSession,
        previousRequestId: String,
        sessionRequestId: Int,
    ): Pair<String, Int> {
        val newSessionRequestId = session.hashCode()
        // Equal hash: stored id 42 with a session hashing to 42 keeps the previous id; a hash of 7
        // gives a new random UUID paired with 7.
        return if (sessionRequestId == newSessionRequestId) {
            previousRequestId to sessionRequestId
        } else {
            UUID.randomUUID().toString() to newSessionRequestId
        }
    }
}
