/*
 * Implements DravoTroService by forwarding each call to the DravoTroApi method of the same name
 * with the caller's arguments. The one exception is registerPartyV2, which first writes this
 * instance's deviceType and installId onto a copy of the request. Every Single result is unwrapped
 * with toDataOrThrowable and then passed to snitchToAnalytics with its request name, while
 * Completable results go straight to snitchToAnalytics. The class also overrides the inherited
 * getValrevanThrowable so that a MacServiceThrowable is rebuilt from four of its properties. No
 * mutable state is kept, and all fields are set once in the constructor.
 */
package com.valrevan.service.api.dravotro

import com.valrevan.service.api.BaseService
import com.valrevan.service.api.DravoTroApi
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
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

import analytics2.AnalyticsTracker

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Wraps DravoTroApi. Single responses are unwrapped with toDataOrThrowable, and each call is then
 * reported under its DravoTroService request name. installId and deviceType are fixed for the
 * instance and are written into every registerPartyV2 request.
 */
class DravoTroServiceImpl constructor(
    private val dravoTroApi: DravoTroApi,
    private val installId: String,
    private val deviceType: String,
    analytics: AnalyticsTracker
) : BaseService(analytics), DravoTroService {

    /**
     * This is the pattern every Single method follows. The API Single is unwrapped first, so
     * snitchToAnalytics wraps the Single produced by toDataOrThrowable and sees its outcome, not
     * the raw API Single.
     */
    override fun deregisterBiometrics(): Single<DeregisterBiometricsResponseDto> {
        return dravoTroApi.deregisterBiometrics()
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_DEREGISTER_BIOMETRICS)
    }

    override fun finalize3faActivity(): Single<Finalize3faActivityResponseDto> {
        return dravoTroApi.finalize3faActivity()
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_FINALIZE_3FA_ACTIVITY)
    }

    /**
     * There is no toDataOrThrowable step because a Completable has no body to unwrap, so the API
     * Completable is handed directly to snitchToAnalytics.
     */
    override fun finishSession(): Completable {
        return dravoTroApi.finishSession()
            .snitchToAnalytics(DravoTroService.REQUEST_FINISH_SESSION)
    }

    /**
     * Builds a new MacServiceThrowable from the given one's httpStatusCode, errorType, url and
     * message. Only these four values are passed to the constructor, so nothing else the old
     * instance holds is given to the new one.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        // run makes the old throwable's properties readable without qualification inside the
        // block, and the block's value, the new throwable, becomes the return value.
        return macServiceThrowableOld.run {
            MacServiceThrowable(
                httpStatusCode, errorType, url, message
            )
        }
    }

    /**
     * The API method is getSessionIdDetails, but the call is reported as "getIdDetails" through
     * REQUEST_GET_ID_DETAILS.
     */
    override fun getSessionIdDetails(requestDto: IdDetailsRequestDto): Single<IdDetailsResponseDto> {
        return dravoTroApi.getSessionIdDetails(requestDto)
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_GET_ID_DETAILS)
    }

    override fun getSessionStatus(): Single<SessionStatusResponseDto> {
        return dravoTroApi.getSessionStatus()
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_GET_SESSION_STATUS)
    }

    override fun getDravoTroVerificationInitStatus(): Single<DravoTroVerificationInitStatusResponseDto> {
        return dravoTroApi.getDravoTroVerificationInitStatus()
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_GET_3FA_VERIFICATION_INIT_STATUS)
    }

    override fun getDravoTroVerificationStatus(): Single<DravoTroVerificationStatusResponseDto> {
        return dravoTroApi.getDravoTroVerificationStatus()
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_GET_3FA_OTP_VERIFICATION_STATUS)
    }

    override fun initiate3faActivity(): Single<Initiate3faActivityResponseDto> {
        return dravoTroApi.initiate3faActivity()
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_INITIATE_3FA_ACTIVITY)
    }

    /**
     * The request DTO goes to the API unchanged; only registerPartyV2 alters its request before
     * sending it.
     */
    override fun initiateSession(requestDto: InitiateSessionRequestDto): Single<InitiateSessionResponseDto> {
        return dravoTroApi.initiateSession(requestDto)
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_INITIATE_SESSION)
    }

    override fun matchPartyV2(requestDto: MatchPartyRequestDto): Single<MatchPartyResponseDto> {
        return dravoTroApi.matchPartyV2(requestDto)
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_MATCH_PARTY_V2)
    }

    /**
     * This has the same shape as finishSession: the request DTO is sent as given, and only
     * completion or error is reported and returned.
     */
    override fun processIdDetails(requestDto: ProcessIdDetailsRequestDto): Completable {
        return dravoTroApi.processIdDetails(requestDto)
            .snitchToAnalytics(DravoTroService.REQUEST_PROCESS_ID_DETAILS)
    }

    /**
     * copy builds a new request in which this instance's deviceType and installId replace whatever
     * the caller set, while every other field keeps the caller's value. The caller's requestDto is
     * left as it was. For example, a request built with installId "abc" is sent with the installId
     * given to this instance's constructor.
     */
    override fun registerPartyV2(requestDto: RegisterPartyRequestDto): Single<RegisterPartyResponseDto> {
        return dravoTroApi.registerPartyV2(
            requestDto.copy(deviceType = deviceType, installId = installId)
        )
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_REGISTER_PARTY_V2)
    }

    override fun retrieveWhiteList(requestDto: WhiteListRequestDto): Single<WhiteListResponseDto> {
        return dravoTroApi.retrieveWhiteList(requestDto)
            .toDataOrThrowable()
            .snitchToAnalytics(DravoTroService.REQUEST_RETRIEVE_WHITE_LIST)
    }

    /**
     * The request DTO is passed through unchanged, and the caller receives only completion or
     * error, already routed through snitchToAnalytics.
     */
    override fun terminateSession(requestDto: TerminateSessionRequestDto): Completable {
        return dravoTroApi.terminateSession(requestDto)
            .snitchToAnalytics(DravoTroService.REQUEST_TERMINATE_SESSION)
    }
}
