/*
 * Exposes OAuthAPI, covering login and registration authorisation, token exchange and refresh,
 * device verification, key and PIN changes, migration and logout. Each method here forwards its
 * arguments unchanged to the api instance inherited from ApiProvider. That instance comes from
 * createApi, which joins the environment's channel endpoint, an HTTP client from buildClient, a
 * Gson converter that does not HTML-escape, and a call adapter built from the OAuth error
 * converter and the HTTP status tracker. The nested TagInterceptor is the last interceptor handed
 * to buildClient and stamps each request with a new TagKey, so a TagKey can be read back from any
 * request sent through this client.
 */
package app.channel

import akamai.AkamaiInterceptor
import analytics2.AnalyticsTracker
import app.environment.AppEnvironment
import app.featureflag.UseSslProvider
import app.network.ClientIdInterceptor
import app.network.NoOpAuthenticator
import app.network.SessionHeaderInterceptor
import com.google.gson.GsonBuilder
import com.valrevan.service.api.OAuthAPI
import com.valrevan.service.api.OAuthErrorConverter
import com.valrevan.service.api.authentication.model.ChangeDevicePinRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAddMacResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAddMacWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthorisationRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthoriseLoginRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthDto
import com.valrevan.service.api.authentication.model.OAuthQuickViewTokenRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthRefreshTokenRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthRefreshTokenResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthRequestAccessTokenWrapperDto
import com.valrevan.service.api.devicemanagement.model.DeviceVerificationRequestDto
import com.valrevan.service.api.devicemanagement.model.DeviceVerificationResponseWrapperDto
import com.valrevan.service.api.devicemanagement.model.LogoutRequestWrapperDto
import com.valrevan.service.api.devicemanagement.model.MigrateOAuthRequestWrapperDto
import com.valrevan.service.api.devicemanagement.model.MigrateOAuthResponseWrapperDto
import com.valrevan.service.api.devicemanagement.model.RegisterDeviceCredentialsRequestWrapperDto
import com.valrevan.service.api.devicemanagement.model.RegisterKeyRequestWrapperDto
import com.valrevan.service.api.exception.rx.RxJavaAdapterErrorConverterFactory
import com.valrevan.service.api.network.HttpStatusTracker
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OAuthApiProvider(
    private val environment: AppEnvironment,
    private val timeout: Long,
    private val requestInterceptor: SessionHeaderInterceptor,
    private val errorConverter: OAuthErrorConverter,
    private val sslModel: UseSslProvider,
    private val enabled: Boolean,
    private val networkActivitiesInterceptor: NetworkActivityInterceptor,
    private val akamaiInterceptor: AkamaiInterceptor,
    private val commonServiceInterceptor: ClientIdInterceptor,
    private val httpStatusTracker: HttpStatusTracker,
    authenticator: NoOpAuthenticator?,
    uiScheduler: Scheduler,
    analytics: AnalyticsTracker
) : ApiProvider<OAuthAPI>(sslModel, uiScheduler, analytics), OAuthAPI {

    companion object {}

    /**
     * clientId may be null here and in the other clientId-taking methods; it is passed through
     * without any check.
     */
    override fun addMac(clientId: String?, addMacDto: OAuthAddMacWrapperDto): Single<OAuthAddMacResponseWrapperDto> =
        api.addMac(clientId, addMacDto)

    /**
     * No return type is declared here, so it is inferred from api.authoriseLogin and always
     * matches what OAuthAPI declares; the same holds for the other expression-bodied overrides
     * without a type.
     */
    override fun authoriseLogin(clientId: String?, authoriseLoginDto: OAuthAuthoriseLoginRequestWrapperDto) =
        api.authoriseLogin(clientId, authoriseLoginDto)

    override fun authoriseRegistration(clientId: String?, authorizationDto: OAuthAuthorisationRequestWrapperDto) =
        api.authoriseRegistration(clientId, authorizationDto)

    override fun changeDevicePin(changeDevicePinRequestWrapperDto: ChangeDevicePinRequestWrapperDto): Completable =
        api.changeDevicePin(changeDevicePinRequestWrapperDto)

    /**
     * Takes the same arguments as triggerDeviceVerification but forwards to a different OAuthAPI
     * method, so callers choose between checking and triggering.
     */
    override fun checkDeviceVerification(clientId: String?,
                                         macId: String?,
                                         requestDto: OAuthDto<DeviceVerificationRequestDto>) =
        api.checkDeviceVerification(clientId, macId, requestDto)

    override fun deregisterKey(type: String) = api.deregisterKey(type)

    /**
     * Has the same argument types as getTokenFromAuthCode yet calls a separate OAuthAPI method, so
     * swapping the two would reach the other call.
     */
    override fun getNtbTokenFromAuthCode(clientId: String?, requestAccessTokenDto: OAuthRequestAccessTokenWrapperDto) =
        api.getNtbTokenFromAuthCode(clientId, requestAccessTokenDto)

    override fun getQuickViewToken(requestDto: OAuthQuickViewTokenRequestWrapperDto) =
        api.getQuickViewToken(requestDto)

    override fun getTokenFromAuthCode(clientId: String?,
                                      requestAccessTokenDto: OAuthRequestAccessTokenWrapperDto) =
        api.getTokenFromAuthCode(clientId, requestAccessTokenDto)

    override fun createApi(): OAuthAPI {
        // The endpoint is read from the environment each time createApi runs, not captured when
        // the provider is constructed.
        val endpoint = environment.channelApiEndpoint
        // Interceptors are listed as session header, network activity, Akamai, client id, then a
        // new TagInterceptor. Only this provider adds TagInterceptor, and only this one and Tam
        // add Akamai. The null arguments, timeout, SSL flag and enabled are handed to buildClient
        // unchanged.
        val httpClient = buildClient(
            null,
            timeout,
            sslModel.isUseSsl(),
            enabled,
            null,
            requestInterceptor,
            networkActivitiesInterceptor,
            akamaiInterceptor,
            commonServiceInterceptor,
            TagInterceptor()
        )

        val gson = GsonBuilder().apply { disableHtmlEscaping() }.create()

        // Retrofit rejects a base URL whose path does not end in "/", so channelApiEndpoint must
        // keep that form or build() throws.
        return Retrofit.Builder()
            .baseUrl(endpoint)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaAdapterErrorConverterFactory.create(errorConverter, httpStatusTracker))
            .build()
            .create(OAuthAPI::class.java)
    }

    override fun logout(requestWrapperDto: LogoutRequestWrapperDto): Completable = api.logout(requestWrapperDto)

    override fun migrate(body: MigrateOAuthRequestWrapperDto): Single<MigrateOAuthResponseWrapperDto> =
        api.migrate(body)

    override fun refreshToken(requestDto: OAuthRefreshTokenRequestWrapperDto): Single<OAuthRefreshTokenResponseWrapperDto> =
        api.refreshToken(requestDto)

    override fun registerDeviceCredentials(body: RegisterDeviceCredentialsRequestWrapperDto): Completable =
        api.registerDeviceCredentials(body)

    override fun registerKey(registerKeyRequestWrapperDto: RegisterKeyRequestWrapperDto): Completable =
        api.registerKey(registerKeyRequestWrapperDto)

    override fun triggerDeviceVerification(
        clientId: String?,
        macId: String?,
        requestDto: OAuthDto<DeviceVerificationRequestDto>
    ): Single<DeviceVerificationResponseWrapperDto> = api.triggerDeviceVerification(clientId, macId, requestDto)

    /**
     * TagKey has no members. Its class is the tag key and an instance the value, so a request can
     * be recognised by request.tag(TagKey::class.java) being non-null.
     */
    internal class TagKey

    // Tags every outgoing request with a TagKey instance.
    internal class TagInterceptor : Interceptor {
        /**
         * newBuilder copies the immutable request, and tagging again under the same class replaces
         * any earlier TagKey. Only the tagged copy goes on down the chain.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val newRequest = originalRequest.newBuilder()
                .tag(TagKey::class.java, TagKey())
                .build()
            return chain.proceed(newRequest)
        }
    }
}
