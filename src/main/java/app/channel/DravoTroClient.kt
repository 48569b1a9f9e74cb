/*
 * Builds and wraps the Retrofit service for the DravoTroApi channel. createApi takes the base URL
 * from the environment's channelApiEndpoint and gets an OkHttp client from
 * ApiProvider.buildClient, built from the timeout, the SSL flag, the logging flag, the
 * authenticator and four interceptors. It adds a Gson converter with
 * MultiOptionalTypeAdapterFactory registered, and an Rx call adapter that routes failures through
 * errorConverter and httpStatusTracker. Constructor parameters not declared as val are copied into
 * private fields so that createApi can read them.
 */
package app.channel

import analytics2.AnalyticsTracker
import app.environment.AppEnvironment
import app.featureflag.UseSslProvider
import app.network.AppRepositoryInterceptor
import app.network.ClientIdInterceptor
import app.network.SessionHeaderInterceptor
import app.provider.Serializer
import app.service.converter.MfaErrorConverter
import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.valrevan.service.api.DravoTroApi
import com.valrevan.service.api.exception.rx.RxJavaAdapterErrorConverterFactory
import com.valrevan.service.api.network.HttpStatusTracker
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
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.Authenticator
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/**
 * Implements DravoTroApi by forwarding each call unchanged to the DravoTroApi that ApiProvider
 * exposes as api; createApi below builds a Retrofit-backed one.
 */
class DravoTroClient(
    private val environment: AppEnvironment,
    private val timeoutSeconds: Long,
    private val requestInterceptor: SessionHeaderInterceptor,
    private val dravoTroInterceptor: AppRepositoryInterceptor,
    serializer: Serializer,
    errorConverter: MfaErrorConverter,
    sslModel: UseSslProvider,
    loggingEnabled: Boolean,
    networkActivitiesInterceptor: NetworkActivityInterceptor,
    commonServiceInterceptor: ClientIdInterceptor,
    httpStatusTracker: HttpStatusTracker,
    cookieJar: Authenticator?,
    uiScheduler: Scheduler,
    analytics: AnalyticsTracker
) : ApiProvider<DravoTroApi>(sslModel, uiScheduler, analytics), DravoTroApi {
    /**
     * The parameter is named cookieJar but is typed as an OkHttp Authenticator. It may be null,
     * and it is passed to buildClient in that position as it is.
     */
    private val cookieJar: Authenticator? = cookieJar

    private val networkActivitiesInterceptor: NetworkActivityInterceptor = networkActivitiesInterceptor

    private val commonServiceInterceptor: ClientIdInterceptor = commonServiceInterceptor

    private val errorConverter: MfaErrorConverter = errorConverter

    private val httpStatusTracker: HttpStatusTracker = httpStatusTracker

    private val loggingEnabled = loggingEnabled

    private val serializer: Serializer = serializer

    /**
     * sslModel also goes to the ApiProvider constructor. The copy here lets createApi read
     * isUseSsl() at the moment it builds the client, so the flag's value then is the one the
     * client keeps.
     */
    private val sslModel: UseSslProvider = sslModel

    /**
     * This override and the ones below add no threading, retry or error mapping of their own.
     * Error conversion and status tracking come only from the call adapter installed in createApi.
     */
    override fun deregisterBiometrics(): Single<DeregisterBiometricsResponseWrapper> {
        return this.api.deregisterBiometrics()
    }

    override fun finalize3faActivity(): Single<Finalize3faActivityResponseWrapper> {
        return this.api.finalize3faActivity()
    }

    override fun finishSession(): Completable {
        return this.api.finishSession()
    }

    override fun getSessionIdDetails(idDetailsRequestDto: IdDetailsRequestDto): Single<IdDetailsResponseWrapper> {
        return this.api.getSessionIdDetails(idDetailsRequestDto)
    }

    override fun getSessionStatus(): Single<SessionStatusResponseWrapper> {
        return this.api.getSessionStatus()
    }

    override fun getDravoTroVerificationInitStatus(): Single<DravoTroVerificationInitStatusResponseWrapper> {
        return this.api.getDravoTroVerificationInitStatus()
    }

    override fun getDravoTroVerificationStatus(): Single<DravoTroVerificationStatusResponseWrapper> {
        return this.api.getDravoTroVerificationStatus()
    }

    /**
     * Each call builds a new OkHttp client, a new Gson and a new Retrofit instance, then returns
     * Retrofit's generated implementation of the DravoTroApi interface.
     */
    override fun createApi(): DravoTroApi {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if this endpoint is not a valid
        // HTTP URL, or if it has path segments and does not end in a slash.
        val string = this.environment.channelApiEndpoint
        // The leading null and the remaining arguments are passed positionally. The four
        // interceptors are given in this order: session header, repository, network activity, then
        // client id.
        val client =
            ApiProvider.buildClient(
                null,
                this.timeoutSeconds,
                this.sslModel.isUseSsl(),
                this.loggingEnabled,
                this.cookieJar,
                this.requestInterceptor,
                this.dravoTroInterceptor,
                this.networkActivitiesInterceptor,
                this.commonServiceInterceptor
            )
        // The factory must be registered before create(). A Gson instance built earlier would not
        // contain it, and the converter only sees the instance passed to it here.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
        // Converter and call adapter factories are consulted in the order they are added. Here
        // there is one of each, so every response body goes through Gson and every Single or
        // Completable comes from the error-converting adapter.
        return Retrofit.Builder()
            .baseUrl(string)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .addCallAdapterFactory(
                RxJavaAdapterErrorConverterFactory.create(
                    this.errorConverter,
                    this.httpStatusTracker
                )
            )
            .build()
            .create(DravoTroApi::class.java)
    }

    override fun initiate3faActivity(): Single<Initiate3faActivityResponseWrapper> {
        return this.api.initiate3faActivity()
    }

    override fun initiateSession(initiateSessionRequestDto: InitiateSessionRequestDto): Single<InitiateSessionResponseWrapper> {
        return this.api.initiateSession(initiateSessionRequestDto)
    }

    override fun matchPartyV2(requestDto: MatchPartyRequestDto): Single<MatchPartyResponseWrapper> {
        return this.api.matchPartyV2(requestDto)
    }

    /**
     * processIdDetails, like finishSession and terminateSession, returns a Completable, which
     * signals only success or failure and carries no response wrapper.
     */
    override fun processIdDetails(processIdDetailsRequestDto: ProcessIdDetailsRequestDto): Completable {
        return this.api.processIdDetails(processIdDetailsRequestDto)
    }

    override fun registerPartyV2(requestDto: RegisterPartyRequestDto): Single<RegisterPartyResponseWrapper> {
        return this.api.registerPartyV2(requestDto)
    }

    override fun retrieveWhiteList(requestDto: WhiteListRequestDto): Single<WhiteListResponseWrapper> {
        return this.api.retrieveWhiteList(requestDto)
    }

    override fun terminateSession(requestDto: TerminateSessionRequestDto): Completable {
        return this.api.terminateSession(requestDto)
    }

    companion object
}
