/*
 * Exposes ApigeeAPI's password, user and email operations by forwarding each call to a Retrofit
 * API that ApiProvider builds lazily and rebuilds after an SSL setting change. createApi targets
 * the environment's channel endpoint and attaches the session header, network activity and client
 * id interceptors. It adapts calls with a factory built from errorConverter and httpStatusTracker,
 * so every returned Completable and Single goes through that adapter.
 */
package app.channel

import analytics2.AnalyticsTracker
import app.environment.AppEnvironment
import app.errors.MacServiceErrorConverter2
import app.featureflag.UseSslProvider
import app.network.ClientIdInterceptor
import app.network.NoOpAuthenticator
import app.network.SessionHeaderInterceptor
import app.provider.Serializer
import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.valrevan.service.api.ApigeeAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.exception.rx.RxJavaAdapterErrorConverterFactory
import com.valrevan.service.api.network.HttpStatusTracker
import com.valrevan.service.api.user.model.ChangePasswordAuthenticatorDto
import com.valrevan.service.api.user.model.ChangePasswordDto
import com.valrevan.service.api.user.model.MfaChangePasswordResponseWrapperDto
import com.valrevan.service.api.user.model.UserDetailsResponseDto
import com.valrevan.service.api.user.model.UserInfoResponseWrapperDto
import com.valrevan.service.api.user.model.ValidateEmailRequestDto
import com.valrevan.service.api.user.model.ValidateEmailResponseDto
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class ApigeeApiProvider
constructor(private val environment: AppEnvironment,
            private val timeoutSeconds: Long,
            private val requestInterceptor: SessionHeaderInterceptor,
            private val serializer: Serializer,
            private val errorConverter: MacServiceErrorConverter2,
            private val sslModel: UseSslProvider,
            private val loggingEnabled: Boolean,
            private val networkActivitiesInterceptor: NetworkActivityInterceptor,
            private val commonServiceInterceptor: ClientIdInterceptor,
            private val httpStatusTracker: HttpStatusTracker,
            authenticator: NoOpAuthenticator?,
            uiScheduler: Scheduler,
            analytics: AnalyticsTracker
) : app.channel.ApiProvider<ApigeeAPI>(sslModel, uiScheduler, analytics), ApigeeAPI {

    // Like every override here, this resolves api at call time instead of holding a reference, so
    // a cache reset takes effect on the very next call.
    override fun changePassword(body: ChangePasswordDto): Completable {
        return api.changePassword(body)
    }

    // The nullable id is passed on as given, null included; no checks happen at this layer.
    override fun changePasswordAuthenticator(id: String?, body: ChangePasswordAuthenticatorDto): Completable {
        return api.changePasswordAuthenticator(id, body)
    }

    override fun changePasswordMFA(macId: String?, sdi: String?, body: ChangePasswordDto): Single<MfaChangePasswordResponseWrapperDto> {
        return api.changePasswordMFA(macId, sdi, body)
    }

    override fun changePasswordV4(body: ChangePasswordDto): Completable {
        return api.changePasswordV4(body)
    }

    override fun getUserDetailsByMac(query: GraphQLQueryDto): Single<UserDetailsResponseDto> {
        return api.getUserDetailsByMac(query)
    }

    override fun getUserInfo(macId: String): Single<UserInfoResponseWrapperDto> {
        return api.getUserInfo(macId)
    }

    override fun createApi(): ApigeeAPI {
        val serverBase = environment.channelApiEndpoint

        // Interceptors run in the order given: session headers, then network activity, then client
        // id. When logging is enabled, body logging comes after all three. No metrics interceptor
        // or authenticator is set.
        val client = app.channel.ApiProvider.Companion.buildClient(null, timeoutSeconds, sslModel.isUseSsl(), loggingEnabled, null,
                requestInterceptor,
                networkActivitiesInterceptor,
                commonServiceInterceptor)

        // The factory must be registered before create, because the Gson instance is fixed once it
        // is built.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
        val gson = gsonBuilder.create()

        // Unlike the content provider, no RxJava2CallAdapterFactory is added. Rx return types are
        // therefore adapted only by the error-converting factory.
        return Retrofit.Builder()
                .baseUrl(serverBase)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaAdapterErrorConverterFactory.create(errorConverter, httpStatusTracker))
                .build()
                .create(ApigeeAPI::class.java)
    }

    // Sends the request DTO unchanged and emits the single parsed response or an error.
    override fun validateEmail(dto: ValidateEmailRequestDto): Single<ValidateEmailResponseDto> {
        return api.validateEmail(dto)
    }

}
