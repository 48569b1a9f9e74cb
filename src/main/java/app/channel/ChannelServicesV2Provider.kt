/*
 * Gives the app one ChannelServicesV2API implementation: createApi() assembles an OkHttp client
 * and a Retrofit instance for the environment's channel endpoint, and each interface method hands
 * its arguments unchanged to the api instance inherited from ApiProvider and returns that
 * instance's Single or Completable as is. Transport behaviour comes from the constructor values:
 * timeout, SSL flag, retry flag, and the session, network-activity and client-id interceptors.
 * This class adds no logic, caching or argument checks of its own.
 */
package app.channel

import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory

import com.google.gson.GsonBuilder
import com.valrevan.service.api.ChannelServicesV2API
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.exception.rx.RxJavaAdapterErrorConverterFactory
import com.valrevan.service.api.homeloan.model.DismissExcessOffsetFundDto
import com.valrevan.service.api.homeloan.model.HomeLoanExcessOffsetFundsDto
import com.valrevan.service.api.network.HttpStatusTracker
import com.valrevan.service.api.payto.model.PayToAmendAccountRequestDto
import com.valrevan.service.api.payto.model.PayToAmendPayIdRequestDto
import com.valrevan.service.api.payto.model.PayToChangeMfaRequiredRequestDto
import com.valrevan.service.api.payto.model.PayToChangeRequestDto
import com.valrevan.service.api.payto.model.PayToChangeResponseDtoWrapper
import com.valrevan.service.api.payto.model.PaymentMandateDtoWrapper
import com.valrevan.service.api.payto.model.PaymentMandatesDtoWrapper
import com.valrevan.service.api.vrr.model.VrrEligibilityResponseDtoWrapper
import com.valrevan.service.api.vrr.model.VrrOutcomeResponseDtoWrapper
import com.valrevan.service.api.vrr.model.VrrSubmitRequestDto
import com.valrevan.service.api.vrr.model.VrrSubmitResponseDtoWrapper

import app.environment.AppEnvironment
import app.featureflag.UseSslProvider
import app.network.ClientIdInterceptor
import app.network.NoOpAuthenticator
import app.network.SessionHeaderInterceptor
import app.provider.Serializer
import app.service.converter.ErrorV2Converter
import analytics2.AnalyticsTracker

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Forwards every ChannelServicesV2API call to the instance returned by api, which is built by
 * createApi() against the channel endpoint.
 */
internal class ChannelServicesV2Provider constructor(
    private val environment: AppEnvironment,
    private val timeoutMillis: Long,
    private val requestInterceptor: SessionHeaderInterceptor,
    private val serializer: Serializer,
    private val errorConverter: ErrorV2Converter,
    private val sslModel: UseSslProvider,
    private val retryOnFailure: Boolean,
    private val networkActivitiesInterceptor: NetworkActivityInterceptor,
    private val commonServiceInterceptor: ClientIdInterceptor,
    private val httpStatusTracker: HttpStatusTracker,
    authenticator: NoOpAuthenticator?,
    uiScheduler: Scheduler,
    analytics: AnalyticsTracker
) : ApiProvider<ChannelServicesV2API>(sslModel, uiScheduler, analytics), ChannelServicesV2API {

    /**
     * Builds a fresh client and Retrofit proxy on every call, so the endpoint and the SSL flag are
     * read at that moment; later changes to either reach only APIs created afterwards.
     */
    override fun createApi(): ChannelServicesV2API {
        // Retrofit rejects a base URL whose path does not end in a slash, so this value must end
        // with one or build() below throws IllegalArgumentException.
        val endpoint = environment.channelApiEndpoint

        // Passing networkActivitiesInterceptor here means every request from this API takes part
        // in the shared in-flight count that drives its loading state.
        val okHttpClient: OkHttpClient = ApiProvider.buildClient(
            null,
            timeoutMillis,
            sslModel.isUseSsl(),
            retryOnFailure,
            null,
            requestInterceptor,
            networkActivitiesInterceptor,
            commonServiceInterceptor
        )

        // Gson gets MultiOptionalTypeAdapterFactory so response DTOs using those types can be
        // parsed, and the Rx call adapter factory built from errorConverter and httpStatusTracker
        // is what allows the interface methods to return Single and Completable.
        return Retrofit.Builder()
            .baseUrl(endpoint)
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
                        .create()
                )
            )
            .addCallAdapterFactory(
                RxJavaAdapterErrorConverterFactory.create(
                    errorConverter, httpStatusTracker
                )
            )
            .build()
            .create(ChannelServicesV2API::class.java)
    }

    override fun getPaymentMandate(mandateId: String?): Single<PaymentMandateDtoWrapper> {
        return api.getPaymentMandate(mandateId)
    }

    override fun getPaymentMandates(): Single<PaymentMandatesDtoWrapper> {
        return api.getPaymentMandates()
    }

    /**
     * Both filters are nullable and passed unchanged, so a null is left for the Retrofit
     * interface's annotations to handle.
     */
    override fun getPaymentMandates(
        accountId: String?,
        onboardingStatus: String?
    ): Single<PaymentMandatesDtoWrapper> {
        return api.getPaymentMandates(accountId, onboardingStatus)
    }

    override fun amendAccountPaymentMandate(requestDto: PayToAmendAccountRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return api.amendAccountPaymentMandate(requestDto)
    }

    override fun amendPayIdPaymentMandate(requestDto: PayToAmendPayIdRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return api.amendPayIdPaymentMandate(requestDto)
    }

    /**
     * Suspend, resume and cancel take the same request type and differ only in which API method
     * receives it.
     */
    override fun suspendPaymentMandate(requestDto: PayToChangeRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return api.suspendPaymentMandate(requestDto)
    }

    override fun resumePaymentMandate(requestDto: PayToChangeRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return api.resumePaymentMandate(requestDto)
    }

    override fun cancelPaymentMandate(requestDto: PayToChangeRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return api.cancelPaymentMandate(requestDto)
    }

    /**
     * Both header-like values may be null and go through unchanged, alongside the same request
     * type used by declinePaymentMandate.
     */
    override fun authorisePaymentMandate(
        rsaToken: String?,
        x_mfa_identifier: String?,
        requestDto: PayToChangeMfaRequiredRequestDto
    ): Single<PayToChangeResponseDtoWrapper> {
        return api.authorisePaymentMandate(rsaToken, x_mfa_identifier, requestDto)
    }

    override fun declinePaymentMandate(requestDto: PayToChangeMfaRequiredRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return api.declinePaymentMandate(requestDto)
    }

    /**
     * Unlike the payment mandate lookups, this id is non-null, so Kotlin's null checks reject a
     * null before the request is made.
     */
    override fun getVrrEligibility(resourceId: String): Single<VrrEligibilityResponseDtoWrapper> {
        return api.getVrrEligibility(resourceId)
    }

    /**
     * The token is nullable here but the request body is not, matching authorisePaymentMandate's
     * pattern.
     */
    override fun submitVrr(rsaToken: String?, requestDto: VrrSubmitRequestDto): Single<VrrSubmitResponseDtoWrapper> {
        return api.submitVrr(rsaToken, requestDto)
    }

    override fun getVrrOutcome(repriceId: String): Single<VrrOutcomeResponseDtoWrapper> {
        return api.getVrrOutcome(repriceId)
    }

    /**
     * The query DTO is sent as the request, so which fields come back is decided by its contents.
     */
    override fun getHomeLoanExcessOffsetAccounts(query: GraphQLQueryDto): Single<HomeLoanExcessOffsetFundsDto> {
        return api.getHomeLoanExcessOffsetAccounts(query)
    }

    /**
     * Returns Completable because no response body is read; callers only learn success or the
     * converted error.
     */
    override fun dismissExcessOffsetFund(requestDto: DismissExcessOffsetFundDto): Completable {
        return api.dismissExcessOffsetFund(requestDto)
    }
}
