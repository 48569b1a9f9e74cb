/*
 * Exposes TamAPI by forwarding each call unchanged to the Retrofit-built api instance held by the
 * ApiProvider base class. createApi targets the environment's tamEndpoint and uses a default Gson
 * converter. Its call adapter is built from the TamErrorConverter alone, with no
 * HttpStatusTracker. The client gets network-activity, Akamai and client-id interceptors but not
 * the session-header interceptor the OAuth and production providers use. Several methods take an
 * accessToken argument instead.
 */
package app.channel

import akamai.AkamaiInterceptor
import analytics2.AnalyticsTracker
import app.environment.AppEnvironment
import app.featureflag.UseSslProvider
import app.network.ClientIdInterceptor
import app.network.NoOpAuthenticator
import com.valrevan.service.api.TamAPI
import com.valrevan.service.api.TamErrorConverter
import com.valrevan.service.api.authentication.model.AuthCodeMacDataDto
import com.valrevan.service.api.authentication.model.AuthTokenDto
import com.valrevan.service.api.authentication.model.OtpPassphraseDetailsWrapperDto
import com.valrevan.service.api.authentication.model.OtpPasswordDetailsWrapperDto
import com.valrevan.service.api.authentication.model.OtpResultWrapperDto
import com.valrevan.service.api.authentication.model.OtpUnlockMacDto
import com.valrevan.service.api.authentication.model.OtpUnlockMacResultDto
import com.valrevan.service.api.authentication.model.QrAuthCodeDto
import com.valrevan.service.api.authentication.model.RecoverMacDto
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.authentication.model.RecoverPasswordResultWrapperDto
import com.valrevan.service.api.authentication.model.RecoverPasswordSetNewPasswordRequestDto
import com.valrevan.service.api.authentication.model.UnlockMacDto
import com.valrevan.service.api.exception.rx.RxJavaAdapterErrorConverterFactory
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TamApiProvider(
        private val environment: AppEnvironment,
        private val timeout: Long,
        tamErrorHandler: TamErrorConverter,
        private val sslModel: UseSslProvider,
        private val enabled: Boolean,
        private val networkActivitiesInterceptor: NetworkActivityInterceptor,
        private val akamaiInterceptor: AkamaiInterceptor,
        private val commonServiceInterceptor: ClientIdInterceptor,
        authenticator: NoOpAuthenticator?,
        uiScheduler: Scheduler,
        analytics: AnalyticsTracker
) : ApiProvider<TamAPI>(sslModel, uiScheduler, analytics), TamAPI {

    companion object

    /**
     * Kept only so createApi can hand it to the call adapter factory; nothing else reads it.
     */
    private val tamErrorConverter: TamErrorConverter = tamErrorHandler

    /**
     * The params map and versionApi are forwarded as given. clientId and macId are nullable here,
     * while most other methods in this class require non-null values.
     */
    override fun authorizeUser(
            params: MutableMap<String, String>,
            clientId: String?,
            macId: String?,
            versionApi: String
    ): Single<AuthTokenDto> {
        return api.authorizeUser(params, clientId, macId, versionApi)
    }

    /**
     * The access token comes in as a plain argument, with no session-header interceptor on this
     * client to add one.
     */
    override fun authorizeUserWithAccessToken(
            accessToken: String,
            clientId: String?,
            params: Map<String, String>,
            versionApi: String
    ): Single<AuthTokenDto> {
        return api.authorizeUserWithAccessToken(accessToken, clientId, params, versionApi)
    }

    /**
     * Takes only the params map, with no clientId, macId or version, so whatever the QR flow needs
     * must already be in params.
     */
    override fun authorizeUserWithQrToken(params: MutableMap<String, String>): Single<AuthTokenDto> {
        return api.authorizeUserWithQrToken(params)
    }

    override fun deleteAllSessions(accessToken: String): Completable {
        return api.deleteAllSessions(accessToken)
    }

    override fun forgotPassword(
            clientId: String,
            recoverPasswordDto: RecoverPasswordRequestDto
    ): Single<RecoverPasswordResultWrapperDto> {
        return api.forgotPassword(clientId, recoverPasswordDto)
    }

    /**
     * Takes the same arguments as validateOtp and setPassphrase but forwards to a separate TamAPI
     * method.
     */
    override fun generateOtp(
            clientId: String,
            macId: String,
            otpDetailsDto: OtpPassphraseDetailsWrapperDto
    ): Single<OtpResultWrapperDto> {
        return api.generateOtp(clientId, macId, otpDetailsDto)
    }

    override fun generateOtpUnlockMac(
            clientId: String,
            otpDetailsDto: OtpUnlockMacDto
    ): Single<OtpUnlockMacResultDto> {
        return api.generateOtpUnlockMac(clientId, otpDetailsDto)
    }

    override fun getQRCodeMac(qrAuthCodeDto: QrAuthCodeDto): Single<AuthCodeMacDataDto> {
        return api.getQRCodeMac(qrAuthCodeDto)
    }

    override fun createApi(): TamAPI {
        val endpoint = environment.tamEndpoint
        val httpClient = buildClient(
                null,
                timeout,
                sslModel.isUseSsl(),
                enabled,
                null,
                networkActivitiesInterceptor,
                akamaiInterceptor,
                commonServiceInterceptor
        )

        // GsonConverterFactory.create() uses a default Gson, so HTML characters are escaped,
        // unlike the OAuth provider's converter. tamEndpoint must end in "/" for Retrofit to
        // accept it.
        return Retrofit.Builder()
                .baseUrl(endpoint)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaAdapterErrorConverterFactory.create(tamErrorConverter))
                .build()
                .create(TamAPI::class.java)
    }

    override fun recoverMac(clientId: String, recoverMacDto: RecoverMacDto): Completable {
        return api.recoverMac(clientId, recoverMacDto)
    }

    /**
     * Uses an access token rather than clientId, unlike forgotPassword, which starts recovery with
     * clientId.
     */
    override fun setForgotPassword(
            accessToken: String,
            newPasswordDto: RecoverPasswordSetNewPasswordRequestDto
    ): Completable {
        return api.setForgotPassword(accessToken, newPasswordDto)
    }

    override fun setPassphrase(
            clientId: String,
            macId: String,
            otpDetailsDto: OtpPassphraseDetailsWrapperDto
    ): Single<AuthTokenDto> {
        return api.setPassphrase(clientId, macId, otpDetailsDto)
    }

    /**
     * Has the same signature as setPassphrase but calls the V2 TamAPI method; the choice between
     * versions lies with callers. setPassword and setPasswordV2 follow the same pattern.
     */
    override fun setPassphraseV2(
            clientId: String,
            macId: String,
            otpDetailsDto: OtpPassphraseDetailsWrapperDto
    ): Single<AuthTokenDto> {
        return api.setPassphraseV2(clientId, macId, otpDetailsDto)
    }

    override fun setPassword(
            clientId: String,
            macId: String,
            otpDetailsDto: OtpPasswordDetailsWrapperDto
    ): Single<AuthTokenDto> {
        return api.setPassword(clientId, macId, otpDetailsDto)
    }

    override fun setPasswordV2(
            clientId: String,
            macId: String,
            otpDetailsDto: OtpPasswordDetailsWrapperDto
    ): Single<AuthTokenDto> {
        return api.setPasswordV2(clientId, macId, otpDetailsDto)
    }

    /**
     * Returns the same result type as generateOtpUnlockMac but takes an UnlockMacDto and forwards
     * to a different TamAPI method.
     */
    override fun unlockMac(clientId: String, otpDetailsDto: UnlockMacDto): Single<OtpUnlockMacResultDto> {
        return api.unlockMac(clientId, otpDetailsDto)
    }

    override fun validateOtp(
            clientId: String,
            macId: String,
            otpDetailsDto: OtpPassphraseDetailsWrapperDto
    ): Single<OtpResultWrapperDto> {
        return api.validateOtp(clientId, macId, otpDetailsDto)
    }
}
