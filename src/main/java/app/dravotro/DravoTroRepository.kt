/*
 * Declares a reactive contract for session, party and verification operations. Each call returns
 * an RxJava Single that emits one result or an error, or a Completable that only signals
 * completion or error. Nothing here fixes the order of calls or holds state; that is left to
 * implementations.
 */
package app.dravotro

import au.com.valrevan.repository.dravotro.model.Finalize3faActivity
import au.com.valrevan.repository.dravotro.model.Initiate3faActivity
import au.com.valrevan.repository.dravotro.model.InitiateSession
import au.com.valrevan.repository.dravotro.model.MatchPartyResponse
import au.com.valrevan.repository.dravotro.model.RegisterPartyResponse
import au.com.valrevan.repository.dravotro.model.SessionIdDetails
import au.com.valrevan.repository.dravotro.model.SessionStatus
import au.com.valrevan.repository.dravotro.model.DravoTroSession
import au.com.valrevan.repository.dravotro.model.DravoTroVerificationInitStatus
import au.com.valrevan.repository.dravotro.model.DravoTroVerificationStatus
import com.valrevan.service.api.dravotro.model.DeregisterBiometricsResponse
import com.valrevan.service.api.dravotro.model.TerminateSessionRequestDto
import io.reactivex.Completable
import io.reactivex.Single

interface DravoTroRepository {

    fun checkBiometricsAvailable(): Single<Boolean>

    fun getSessionIdDetails(sessionId: String): Single<SessionIdDetails>

    fun initiate3faActivity(): Single<Initiate3faActivity>

    fun getSessionStatus(): Single<SessionStatus>

    fun finalize3faActivity(): Single<Finalize3faActivity>

    /**
     * Both arguments may be null, unlike registerParty, which requires a session.
     */
    fun matchParty(dravoTroSession: DravoTroSession?, enhButton: Boolean?): Single<MatchPartyResponse>

    /**
     * Takes no session, while closeSession works on the session it is given.
     */
    fun finishSession(): Completable

    fun registerParty(session: DravoTroSession, perpetualSessionId: String, enhButton: Boolean?): Single<RegisterPartyResponse>

    fun deregisterBiometrics(): Single<DeregisterBiometricsResponse>

    /**
     * Needs both a user token and a session id, as plain strings.
     */
    fun initiateSession(usertoken: String, dravoTroSessionId: String): Single<InitiateSession>

    fun closeSession(session: DravoTroSession): Completable

    fun getDravoTroVerificationStatus(): Single<DravoTroVerificationStatus>

    fun getDravoTroVerificationInitStatus(): Single<DravoTroVerificationInitStatus>

    fun terminateSession(terminateSessionRequestDto: TerminateSessionRequestDto): Completable

}
