/*
 * Declares the contract for the DravoTro backend calls and the names under which each call is
 * reported. Each call returns an RxJava Single that carries a response DTO, or a Completable when
 * only success or failure is signalled. Methods that take a DTO send it with the request, and the
 * rest take no arguments. The companion object holds the request-name strings that the
 * implementation attaches to each call for analytics.
 */
package com.valrevan.service.api.dravotro

import com.valrevan.service.api.dravotro.model.DeregisterBiometricsResponseDto
import com.valrevan.service.api.dravotro.model.Finalize3faActivityResponseDto
import com.valrevan.service.api.dravotro.model.IdDetailsRequestDto
import com.valrevan.service.api.dravotro.model.IdDetailsResponseDto
import com.valrevan.service.api.dravotro.model.Initiate3faActivityResponseDto
import com.valrevan.service.api.dravotro.model.InitiateSessionRequestDto
import com.valrevan.service.api.dravotro.model.InitiateSessionResponseDto
import com.valrevan.service.api.dravotro.model.MatchPartyRequestDto
import com.valrevan.service.api.dravotro.model.MatchPartyResponseDto
import com.valrevan.service.api.dravotro.model.ProcessIdDetailsRequestDto
import com.valrevan.service.api.dravotro.model.RegisterPartyRequestDto
import com.valrevan.service.api.dravotro.model.RegisterPartyResponseDto
import com.valrevan.service.api.dravotro.model.SessionStatusResponseDto
import com.valrevan.service.api.dravotro.model.TerminateSessionRequestDto
import com.valrevan.service.api.dravotro.model.DravoTroVerificationInitStatusResponseDto
import com.valrevan.service.api.dravotro.model.DravoTroVerificationStatusResponseDto
import com.valrevan.service.api.dravotro.model.WhiteListRequestDto
import com.valrevan.service.api.dravotro.model.WhiteListResponseDto

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implemented by DravoTroServiceImpl, which forwards every method here to the DravoTroApi method
 * of the same name and returns the result wrapped for analytics.
 */
interface DravoTroService {

    fun deregisterBiometrics(): Single<DeregisterBiometricsResponseDto>

    fun finalize3faActivity(): Single<Finalize3faActivityResponseDto>

    /**
     * A Completable carries no response body, so the implementation reports it without a
     * toDataOrThrowable step; callers learn only whether the call completed or failed.
     */
    fun finishSession(): Completable

    /**
     * The method is named getSessionIdDetails, but the implementation reports it under
     * REQUEST_GET_ID_DETAILS, whose value is "getIdDetails", not the method name.
     */
    fun getSessionIdDetails(requestDto: IdDetailsRequestDto): Single<IdDetailsResponseDto>

    fun getSessionStatus(): Single<SessionStatusResponseDto>

    fun getDravoTroVerificationInitStatus(): Single<DravoTroVerificationInitStatusResponseDto>

    /**
     * The implementation reports this call under REQUEST_GET_3FA_OTP_VERIFICATION_STATUS, so the
     * analytics name differs from the constant name's wording.
     */
    fun getDravoTroVerificationStatus(): Single<DravoTroVerificationStatusResponseDto>

    fun initiate3faActivity(): Single<Initiate3faActivityResponseDto>

    fun initiateSession(requestDto: InitiateSessionRequestDto): Single<InitiateSessionResponseDto>

    fun matchPartyV2(requestDto: MatchPartyRequestDto): Single<MatchPartyResponseDto>

    /**
     * Like finishSession, this returns only completion or error; the request DTO is sent as given
     * and no response body comes back.
     */
    fun processIdDetails(requestDto: ProcessIdDetailsRequestDto): Completable

    /**
     * DravoTroServiceImpl replaces deviceType and installId in this request, so callers need not
     * fill them in.
     */
    fun registerPartyV2(requestDto: RegisterPartyRequestDto): Single<RegisterPartyResponseDto>

    fun retrieveWhiteList(requestDto: WhiteListRequestDto): Single<WhiteListResponseDto>

    /**
     * Returns only completion or error, like finishSession and processIdDetails, and the request
     * DTO is passed through unchanged.
     */
    fun terminateSession(requestDto: TerminateSessionRequestDto): Completable

    /**
     * Each string is the request name that DravoTroServiceImpl passes to snitchToAnalytics, one per
     * call. As const val these values are inlined where they are used, so code compiled against an
     * older value keeps it until it is rebuilt.
     */
    companion object {
        /**
         * Most values equal the name of the method that reports them; REQUEST_GET_ID_DETAILS is
         * the exception, reported by getSessionIdDetails. Renaming a value changes what analytics
         * receives, not which API call is made.
         */
        const val REQUEST_DEREGISTER_BIOMETRICS = "deregisterBiometrics"
        const val REQUEST_FINALIZE_3FA_ACTIVITY = "finalize3faActivity"
        const val REQUEST_FINISH_SESSION = "finishSession"
        const val REQUEST_GET_ID_DETAILS = "getIdDetails"
        const val REQUEST_GET_3FA_OTP_VERIFICATION_STATUS = "getDravoTroVerificationStatus"
        const val REQUEST_GET_3FA_VERIFICATION_INIT_STATUS = "getDravoTroVerificationStatus"
        const val REQUEST_GET_SESSION_STATUS = "getSessionStatus"
        const val REQUEST_INITIATE_3FA_ACTIVITY = "initiate3faActivity"
        const val REQUEST_INITIATE_SESSION = "initiateSession"
        const val REQUEST_MATCH_PARTY_V2 = "matchPartyV2"
        const val REQUEST_PROCESS_ID_DETAILS = "processIdDetails"
        const val REQUEST_REGISTER_PARTY_V2 = "registerPartyV2"
        const val REQUEST_RETRIEVE_WHITE_LIST = "retrieveWhiteList"
        const val REQUEST_TERMINATE_SESSION = "terminateSession"
    }
}
