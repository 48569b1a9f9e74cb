/*
 * Retrofit declarations for three groups of HTTP endpoints: device 3FA verification, onboarding
 * checks with party matching and registration, and a biometric session's lifecycle. Methods
 * returning Single parse the response into the named wrapper type. Methods returning Completable
 * report only success or an error. Methods without an @Body parameter send no request body.
 * Nothing in this interface enforces an order between the calls.
 */
package com.valrevan.service.api

import com.valrevan.service.api.dravotro.model.DeregisterBiometricsResponseWrapper
import com.valrevan.service.api.dravotro.model.Finalize3faActivityResponseWrapper
import com.valrevan.service.api.dravotro.model.IdDetailsRequestDto
import com.valrevan.service.api.dravotro.model.IdDetailsResponseWrapper
import com.valrevan.service.api.dravotro.model.Initiate3faActivityResponseWrapper
import com.valrevan.service.api.dravotro.model.InitiateSessionRequestDto
import com.valrevan.service.api.dravotro.model.InitiateSessionResponseWrapper
import com.valrevan.service.api.dravotro.model.MatchPartyRequestDto
import com.valrevan.service.api.dravotro.model.MatchPartyResponseWrapper
import com.valrevan.service.api.dravotro.model.ProcessIdDetailsRequestDto
import com.valrevan.service.api.dravotro.model.RegisterPartyRequestDto
import com.valrevan.service.api.dravotro.model.RegisterPartyResponseWrapper
import com.valrevan.service.api.dravotro.model.SessionStatusResponseWrapper
import com.valrevan.service.api.dravotro.model.TerminateSessionRequestDto
import com.valrevan.service.api.dravotro.model.DravoTroVerificationInitStatusResponseWrapper
import com.valrevan.service.api.dravotro.model.DravoTroVerificationStatusResponseWrapper
import com.valrevan.service.api.dravotro.model.WhiteListRequestDto
import com.valrevan.service.api.dravotro.model.WhiteListResponseWrapper

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DravoTroApi {

    /**
     * Shares path and annotation with getDravoTroVerificationStatus; the two differ only in the
     * wrapper the response is read into.
     */
    @GET("/api/v1/core/device/3fa/verification")
    fun getDravoTroVerificationInitStatus(): Single<DravoTroVerificationInitStatusResponseWrapper>

    /**
     * Sends a request identical to getDravoTroVerificationInitStatus, so any change to this path
     * or method should be made to both.
     */
    @GET("/api/v1/core/device/3fa/verification")
    fun getDravoTroVerificationStatus(): Single<DravoTroVerificationStatusResponseWrapper>

    /**
     * The 3FA paths start with "/", so Retrofit resolves them from the host root and drops any
     * path on the base URL.
     */
    @POST("/api/v1/core/device/3fa/verification/initiate")
    fun initiate3faActivity(): Single<Initiate3faActivityResponseWrapper>

    @POST("/api/v1/core/device/3fa/verification/finalize")
    fun finalize3faActivity(): Single<Finalize3faActivityResponseWrapper>

    /**
     * No leading slash here, so Retrofit appends this path to the base URL's own path instead of
     * the host root.
     */
    @POST("api/user-onboarding/v2/pre-onboarding-checks")
    fun retrieveWhiteList(@Body requestBody: WhiteListRequestDto): Single<WhiteListResponseWrapper>

    @POST("api/user-onboarding/v2/parties/match-verify")
    fun matchPartyV2(@Body requestBody: MatchPartyRequestDto): Single<MatchPartyResponseWrapper>

    @POST("api/v2/ntb/register")
    fun registerPartyV2(@Body requestBody: RegisterPartyRequestDto):
            Single<RegisterPartyResponseWrapper>

    /**
     * This is a POST with no body, so the server must identify the session without any request
     * payload.
     */
    @POST("api/biom/v1/get-session-status")
    fun getSessionStatus(): Single<SessionStatusResponseWrapper>

    @POST("api/biom/v1/initiate-session")
    fun initiateSession(@Body requestBody: InitiateSessionRequestDto):
        Single<InitiateSessionResponseWrapper>

    /**
     * Completable: the response body is never converted, so callers learn only whether the request
     * succeeded.
     */
    @POST("api/biom/v1/process-id-details")
    fun processIdDetails(@Body requestBody: ProcessIdDetailsRequestDto):
            Completable

    @POST("api/biom/v1/get-id-details")
    fun getSessionIdDetails(@Body requestBody: IdDetailsRequestDto):
            Single<IdDetailsResponseWrapper>

    @POST("api/biom/v1/terminate-session")
    fun terminateSession(@Body requestBody: TerminateSessionRequestDto):
            Completable

    /**
     * Unlike terminateSession, this sends no body and still returns only completion or an error.
     */
    @POST("api/biom/v1/finish-session")
    fun finishSession():
            Completable

    /**
     * Returns a parsed wrapper, unlike the other biometric session calls that change state and
     * return Completable.
     */
    @POST("api/biom/v1/deregister")
    fun deregisterBiometrics(): Single<DeregisterBiometricsResponseWrapper>
}
