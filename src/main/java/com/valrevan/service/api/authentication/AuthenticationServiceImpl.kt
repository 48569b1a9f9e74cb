/*
 * Implements the authentication service by building request bodies or form maps, sending them
 * through tamApi, oAuthAPI or channelServicesAPI, and reshaping the responses. The TAM login flows
 * (password, PIN, quick login, PIN set and reset) build a string map with one of the private
 * builders and go through makeTamCall. makeTamCall picks bearer-token or plain authorisation and
 * turns error responses, or responses without tokens, into throwables. The OAuth flows send DTO
 * wrappers and use transformToEither to translate server error codes, case-insensitively, into the
 * matching OAuth enum or the shared TAM error enum. Feature flags are read from featureFlagManager
 * on every call; they choose endpoint versions, the API version string and whether a device name
 * is sent, and login calls also record their duration to analytics.
 */
package com.valrevan.service.api.authentication

import android.util.Base64
import analytics.NavigationController
import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseTamService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.OAuthAPI
import com.valrevan.service.api.OAuthAPI.Companion.transformToEither
import com.valrevan.service.api.TamAPI
import com.valrevan.service.api.TamServiceErrorHandler
import com.valrevan.service.api.authentication.analytics.LoginPinAnalyticsTiming
import com.valrevan.service.api.authentication.analytics.LoginUsernameAnalyticsTiming
import com.valrevan.service.api.authentication.model.AuthTokenDto
import com.valrevan.service.api.authentication.model.OAuthAddMacDto
import com.valrevan.service.api.authentication.model.OAuthAddMacWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthorisationRequestDto
import com.valrevan.service.api.authentication.model.OAuthAuthorisationRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthoriseLoginRequestDto
import com.valrevan.service.api.authentication.model.OAuthAuthoriseLoginRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthQuickViewTokenRequestDto
import com.valrevan.service.api.authentication.model.OAuthQuickViewTokenRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthRefreshTokenRequestDto
import com.valrevan.service.api.authentication.model.OAuthRefreshTokenRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthRequestAccessTokenDto
import com.valrevan.service.api.authentication.model.OAuthRequestAccessTokenWrapperDto
import com.valrevan.service.api.authentication.model.OtpPassphraseDetailsDto
import com.valrevan.service.api.authentication.model.OtpPassphraseDetailsWrapperDto
import com.valrevan.service.api.authentication.model.OtpPasswordDetailsDto
import com.valrevan.service.api.authentication.model.OtpPasswordDetailsWrapperDto
import com.valrevan.service.api.authentication.model.OtpResultDto
import com.valrevan.service.api.authentication.model.OtpUnlockMacDto
import com.valrevan.service.api.authentication.model.OtpUnlockMacResultDto
import com.valrevan.service.api.authentication.model.QrAuthCodeDto
import com.valrevan.service.api.authentication.model.RecoverMacDto
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.authentication.model.RecoverPasswordResultDto
import com.valrevan.service.api.authentication.model.RecoverPasswordSetNewPasswordRequestDto
import com.valrevan.service.api.authentication.model.UnlockMacDto
import com.valrevan.service.api.devicemanagement.model.LogoutRequestDto
import com.valrevan.service.api.devicemanagement.model.LogoutRequestWrapperDto
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.exception.withBody
import app.payment2.SettingsStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.security.MessageDigest

/**
 * Each feature flag is a name whose presence is tested with featureFlagManager.contains at the
 * moment a request is built, so changing the store affects the next call without rebuilding this
 * object. clientId and installId are copied into nearly every request; deviceType and deviceName
 * are the defaults for the login and OAuth bodies.
 */
@Suppress("LongParameterList")
internal class AuthenticationServiceImpl(
    private val clientId: String,
    private val installId: String,
    analytics: AnalyticsTracker,
    tamApi: TamAPI,
    val channelServicesAPI: ChannelServicesAPI,
    val oAuthAPI: OAuthAPI,
    private val ServiceErrorHandler: TamServiceErrorHandler,
    val deviceName: String,
    val deviceType: String,
    val featureFlagManager: SettingsStore,
    val useV4FeatureFlagName: String,
    val commonPasswordFeatureFlagName: String,
    val patchDeviceNameFeatureFlagName: String
) : BaseTamService(tamApi, analytics), AuthenticationService {

    /**
     * Sends the phone number under the given mac and returns only the result field of the response
     * wrapper, with the analytics tag attached after that unwrap.
     */
    override fun generateOtp(
        phoneNumber: String,
        mac: String
    ): Single<OtpResultDto> {
        return tamApi.generateOtp(
            clientId, mac, OtpPassphraseDetailsWrapperDto(
                OtpPassphraseDetailsDto(phoneNumber)
            )
        ).map { details -> details.result }
            .snitchToAnalytics("generateOtp")
    }

    override fun setPassword(
        newPassword: String,
        mac: String,
        validatedOtpToken: String
    ): Single<AuthTokenDto> {
        // Both branches send an identical request body; the common-password flag only switches to
        // the V2 endpoint. Because snitchToAnalytics sits before flatMap, errors raised inside
        // flatMap are created downstream of it and never pass through that wrapper.
        return (if (featureFlagManager.contains(commonPasswordFeatureFlagName)) {
            tamApi.setPasswordV2(
                clientId, mac, OtpPasswordDetailsWrapperDto(
                    OtpPasswordDetailsDto(
                        newPassword = newPassword,
                        token = validatedOtpToken
                    )
                )
            )
        } else {
            tamApi.setPassword(
                clientId, mac, OtpPasswordDetailsWrapperDto(
                    OtpPasswordDetailsDto(
                        newPassword = newPassword,
                        token = validatedOtpToken
                    )
                )
            )
        })
            .snitchToAnalytics("setPassword")
            .flatMap { response ->
                if (response.error == null) {
                    // A successful response must carry both tokens; an empty string counts as
                    // missing. For example, accessToken "abc" with refreshToken "" fails with the
                    // null-tokens code instead of emitting the response.
                    if (response.refreshToken.isNullOrEmpty() || response.accessToken.isNullOrEmpty()) {
                        return@flatMap Single.error(
                            NetworkMacServiceThrowable(
                                CODE_NULL_TOKENS,
                                DESCRIPTION_NULL_TOKENS
                            )
                        )
                    }
                    return@flatMap Single.just(response)
                } else {
                    // A non-null error field is turned into a NetworkMacServiceThrowable that
                    // carries the server's error and description as they arrived.
                    return@flatMap Single.error(
                        NetworkMacServiceThrowable(
                            response.error,
                            response.errorDescription
                        )
                    )
                }
            }
    }

    /**
     * Unlike the OTP calls, this one authenticates with the access token in bearer form and sends
     * no clientId or mac.
     */
    override fun setForgotPassword(
        accessToken: String,
        newPassword: String
    ): Completable {
        return tamApi.setForgotPassword(
            formatAccessToken(accessToken), RecoverPasswordSetNewPasswordRequestDto(
                newPassword
            )
        )
            .snitchToAnalytics("setForgotPassword")
    }

    /**
     * Shares the request path with resetPin; the only differences are the PIN key and operation
     * chosen inside postSetResetPin, plus the 2FA status check after success.
     */
    override fun setPin(
        pin: String,
        accessToken: String,
        pinEnabled: Boolean
    ): Single<AuthTokenDto> {
        return postSetResetPin(pin, accessToken, true, pinEnabled)
            .doOnSuccess {
                // Runs only on success and only reports; it never changes the emitted token or
                // turns it into an error.
                snitch2faStatusCheckToAnalytics(it, "resetPin")
            }
    }

    /**
     * The token produced by generateOtp is sent back with the code the user entered, and only the
     * result field is returned.
     */
    override fun validateOtp(
        otpCode: String,
        mac: String,
        generatedOtpToken: String
    ): Single<OtpResultDto> {
        return tamApi.validateOtp(
            clientId, mac,
            OtpPassphraseDetailsWrapperDto(
                OtpPassphraseDetailsDto(
                    otpCode = otpCode,
                    token = generatedOtpToken
                )
            )
        ).map { details -> details.result }.snitchToAnalytics("validateOtp")
    }

    /**
     * The mac and phone number go in the request body rather than as separate arguments, and only
     * the data field of the response is returned.
     */
    override fun forgotPassword(
        phoneNumber: String,
        mac: String
    ): Single<RecoverPasswordResultDto> {
        return tamApi.forgotPassword(
            clientId,
            RecoverPasswordRequestDto(mac, phoneNumber)
        ).map { details -> details.data }.snitchToAnalytics("forgotPassword")
    }

    /**
     * Returns the whole response rather than a nested field, so callers read whatever they need
     * from it directly.
     */
    override fun generateOtpUnlockMac(
        phoneNumber: String,
        mac: String
    ): Single<OtpUnlockMacResultDto> {
        return tamApi.generateOtpUnlockMac(
            clientId,
            OtpUnlockMacDto(
                mac,
                phoneNumber
            )
        ).snitchToAnalytics("generateOtpUnlockMac")
    }

    /**
     * Named arguments keep the OTP, mac and challengeId in their correct DTO fields whatever order
     * the parameters are declared in.
     */
    override fun unlockMac(
        otpCode: String,
        mac: String,
        challengeId: String
    ): Single<OtpUnlockMacResultDto> {
        return tamApi.unlockMac(
            clientId,
            UnlockMacDto(
                mac = mac,
                challengeId = challengeId,
                otp = otpCode
            )
        ).snitchToAnalytics("unlockMac")
    }

    /**
     * Unlike loginWithMac, this does not reset NavigationController before logging in.
     */
    override fun loginWithAuthCode(authCode: String): Single<AuthTokenDto> {
        // The start time is taken when this method is called, not when the Single is subscribed,
        // so any delay before subscription is counted in the recorded interval.
        val startMillis = System.currentTimeMillis()
        val timingInterval = LoginUsernameAnalyticsTiming()
        // Timing starts here and ends in the callback passed to doOnSuccess. One
        // LoginUsernameAnalyticsTiming instance is used per call.
        analytics.sendTiming(timingInterval)
        // The timing is ended only on success; an error leaves the started timing without a
        // matching endTiming call.
        return performLoginWithAuthCode(authCode, clientId, deviceType, deviceName)
                .doOnSuccess(snitchLoginMacTimingToAnalytics(startMillis, analytics, timingInterval))
    }

    /**
     * An empty refreshToken sends registration parameters, and a non-empty one sends validation
     * parameters; see loginWithMacPassword.
     */
    override fun loginWithMac(mac: String, password: String, refreshToken: String): Single<AuthTokenDto> {
        // The reset happens synchronously at call time, before the request is built or subscribed.
        NavigationController.reset()
        val startMillis = System.currentTimeMillis()
        val timingInterval = LoginUsernameAnalyticsTiming()
        analytics.sendTiming(timingInterval)
        // pinEnabled is always false on this path, so the server is told that PIN login is not
        // enabled.
        return loginWithMacPassword(mac, password, refreshToken, clientId, false, deviceType, deviceName)
                .doOnSuccess(snitchLoginMacTimingToAnalytics(startMillis, analytics, timingInterval))
    }

    /**
     * When validate is true the navigation state is kept, and the request is flagged so the server
     * treats it as a validation rather than a fresh login.
     */
    override fun loginWithPin(pin: String, refreshToken: String, pinEnabled: Boolean, validate: Boolean): Single<AuthTokenDto> {
        if (!validate) NavigationController.reset()
        // Both the PIN and the device name are passed, so PIN_ENABLED, PIN and (when the patch
        // flag is present) DEVICE_NAME are all set.
        val params = buildValidateWithPinParams(
                refreshToken, clientId, pinEnabled, pin, deviceType, deviceName, installId
        )
        val startMillis = System.currentTimeMillis()
        val timingInterval = LoginPinAnalyticsTiming()
        analytics.sendTiming(timingInterval)
        // The success callbacks run in the order they are attached: first the timing is closed,
        // then the 2FA status is checked.
        return makeTamCall(params = params, useTitle = true, validate = validate)
                .snitchToAnalytics(task = "loginWithPin")
                .doOnSuccess(snitchLoginPinTimingToAnalytics(startMillis, analytics, timingInterval))
                .doOnSuccess {
                    // The scope and 2FA status come from the token returned by the server, and the
                    // source tag is this login's name.
                    snitch2faStatusCheckToAnalytics(it, "loginWithPin")
                }
    }

    /**
     * The request sends only the current API version string; the accessToken argument is not used
     * to build it.
     */
    override fun logout(accessToken: String): Completable {
        return channelServicesAPI.logoutUser(tamApiVersion)
            .snitchToAnalytics("logout")
    }

    /**
     * Revokes every session on the TAM side using the bearer-formatted token.
     */
    override fun logoutAllSessions(accessToken: String): Completable {
        return tamApi.deleteAllSessions(formatAccessToken(accessToken))
            .snitchToAnalytics("deleteAllSessions")
    }

    /**
     * No PIN and no device name are sent, so the map holds only the refresh-token grant, device
     * type, pin_enabled and the validate operation.
     */
    override fun quickLogin(refreshToken: String, pinEnabled: Boolean, useTitle: Boolean): Single<AuthTokenDto> {
        // Passing pin and deviceName as null makes the builder skip those keys, even when the
        // patch-device-name flag is present.
        val params = buildValidateWithPinParams(
                refreshToken, clientId, pinEnabled, pin = null, deviceType = deviceType, deviceName = null,
                installId = installId
        )
        // useTitle is taken from the caller, so the title is either the current
        // NavigationController title or an empty string.
        return makeTamCall(params = params, useTitle = useTitle)
            .snitchToAnalytics("quickLogin")
    }

    /**
     * Sends only clientId and the refresh token, with no title. Error codes are matched
     * case-insensitively against both the refresh-token enum and the TAM enum; errors that match
     * neither are dropped.
     */
    override fun refreshToken(refreshToken: String) =
            oAuthAPI.refreshToken(
                    OAuthRefreshTokenRequestWrapperDto(
                            OAuthRefreshTokenRequestDto(
                                    clientId, refreshToken
                            )
                    )
            ).snitchToAnalytics("refreshToken")
                    .transformToEither<_, OAuthAPI.Companion.RefreshTokenOAuthErrorCode> { errorResponse ->
                        mapOf(
                                *errorResponse.errors.mapNotNull { error ->
                                    OAuthAPI.Companion.RefreshTokenOAuthErrorEnum.values()
                                            .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                            ?.let {
                                                // Each recognised error becomes an enum-to-error
                                                // pair; when two errors match the same constant,
                                                // mapOf keeps the later one.
                                                it to error
                                            }
                                }.toTypedArray()
                        ) + errorResponse.errors.mapNotNull { error ->
                            TamAPI.Companion.TamErrorEnum.values()
                                    .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                    ?.let {
                                        // Map.plus adds the TAM matches to the OAuth matches; the
                                        // keys belong to different enum types, so neither set
                                        // overwrites the other.
                                        it to error
                                    }
                        }.toTypedArray()
                    }

    /**
     * run makes the last expression, the transformed call, the value returned by this method.
     */
    override fun addMac(
            username: String,
            password: String,
            codeVerifier: String
    ) = run {
        // The challenge is computed before anything else; the raw verifier must be kept by the
        // caller and later sent to getTokenFromAuthCode.
        val codeChallenge = codeVerifierToCodeChallenge(codeVerifier)
        // Because reset happens before getTitle is read, the title sent is whatever reset leaves,
        // not the title the screen had before.
        NavigationController.reset()
        // The response type "code" asks for an authorisation code, and it is sent together with
        // the S256 challenge of the verifier.
        oAuthAPI.addMac(
                mcbcsId = NavigationController.getTitle(),
                request = OAuthAddMacWrapperDto(
                        OAuthAddMacDto(
                                clientId = clientId,
                                responseType = AUTHORISATION_RESPONSE_TYPE_CODE,
                                username = username,
                                password = password,
                                installId = installId,
                                codeChallenge = codeChallenge,
                                codeChallengeMethod = CODE_CHALLENGE_METHOD
                        )
                )
        ).snitchToAnalytics("addMac")
                .transformToEither<_, OAuthAPI.Companion.AddMacOAuthErrorCode> { errorResponse ->
                    mapOf(
                            *errorResponse.errors.mapNotNull { error ->
                                OAuthAPI.Companion.AddMacOAuthErrorEnum.values()
                                        .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                        ?.let {
                                            it to error
                                        }
                            }.toTypedArray()
                    ) + errorResponse.errors.mapNotNull { error ->
                        TamAPI.Companion.TamErrorEnum.values()
                                .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                ?.let {
                                    it to error
                                }
                    }.toTypedArray()
                }
    }

    /**
     * Sends the caller's signature and signed payload with the code challenge, and reads the
     * current title without resetting it first. The DTO arguments are positional, so their order
     * must match the DTO's constructor.
     */
    override fun authoriseLogin(
            scope: String,
            type: String,
            signature: String,
            signaturePayload: String,
            codeVerifier: String
    ) =
            oAuthAPI.authoriseLogin(
                    NavigationController.getTitle(),
                    OAuthAuthoriseLoginRequestWrapperDto(
                            OAuthAuthoriseLoginRequestDto(
                                    clientId,
                                    deviceType,
                                    deviceName,
                                    AUTHORISATION_RESPONSE_TYPE_CODE,
                                    scope,
                                    signature,
                                    signaturePayload,
                                    codeVerifierToCodeChallenge(codeVerifier),
                                    CODE_CHALLENGE_METHOD
                            )
                    )
            ).snitchToAnalytics("authoriseLogin")
                    .transformToEither<_, OAuthAPI.Companion.AuthoriseLoginOAuthErrorCode> { errorResponse ->
                        mapOf(
                                *errorResponse.errors.mapNotNull { error ->
                                    OAuthAPI.Companion.AuthoriseLoginOAuthErrorEnum.values()
                                            .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                            ?.let {
                                                it to error
                                            }
                                }.toTypedArray()
                        ) + errorResponse.errors.mapNotNull { error ->
                            TamAPI.Companion.TamErrorEnum.values()
                                    .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                    ?.let {
                                        it to error
                                    }
                        }.toTypedArray()
                    }

    /**
     * Like addMac it sends credentials with a code challenge, but it also includes deviceType and
     * deviceName and does not reset the navigation state.
     */
    override fun authoriseRegistration(
            username: String,
            password: String,
            codeVerifier: String
    ) =
            oAuthAPI.authoriseRegistration(
                    mcbcsId = NavigationController.getTitle(),
                    request = OAuthAuthorisationRequestWrapperDto(
                            OAuthAuthorisationRequestDto(
                                    responseType = AUTHORISATION_RESPONSE_TYPE_CODE,
                                    clientId = clientId,
                                    deviceType = deviceType,
                                    deviceName = deviceName,
                                    username = username,
                                    password = password,
                                    installId = installId,
                                    codeChallenge = codeVerifierToCodeChallenge(codeVerifier),
                                    codeChallengeMethod = CODE_CHALLENGE_METHOD
                            )
                    )
            ).snitchToAnalytics("authoriseRegistration")
                    .transformToEither<_, OAuthAPI.Companion.AuthoriseRegistrationErrorCode> { errorResponse ->
                        mapOf(
                                *errorResponse.errors.mapNotNull { error ->
                                    OAuthAPI.Companion.AuthoriseRegistrationOAuthErrorEnum.values()
                                            .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                            ?.let {
                                                it to error
                                            }
                                }.toTypedArray()
                        ) + errorResponse.errors.mapNotNull { error ->
                            TamAPI.Companion.TamErrorEnum.values()
                                    .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                    ?.let {
                                        it to error
                                    }
                        }.toTypedArray()
                    }

    /**
     * Exchanges an authorisation code for tokens and sends the raw verifier, whose SHA-256
     * challenge was sent by the earlier authorise call. Errors are mapped through the same pairing
     * scheme used by the other OAuth calls.
     */
    override fun getTokenFromAuthCode(
            authCode: String,
            codeVerifier: String
    ) =
            oAuthAPI.getTokenFromAuthCode(
                    mcbcsId = NavigationController.getTitle(),
                    request = OAuthRequestAccessTokenWrapperDto(
                            OAuthRequestAccessTokenDto(
                                    clientId = clientId,
                                    grantType = GRANT_TYPE_AUTHORIZATION_CODE,
                                    code = authCode,
                                    codeVerifier = codeVerifier
                            )
                    )
            ).snitchToAnalytics("getTokenFromAuthCode")
                    .transformToEither<_, OAuthAPI.Companion.GetTokenFromAuthCodeErrorCode> { errorResponse ->
                        mapOf(
                                *errorResponse.errors.mapNotNull { error ->
                                    OAuthAPI.Companion.GetTokenFromAuthCodeErrorEnum.values()
                                            .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                            ?.let {
                                                it to error
                                            }
                                }.toTypedArray()
                        ) + errorResponse.errors.mapNotNull { error ->
                            TamAPI.Companion.TamErrorEnum.values()
                                    .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                    ?.let {
                                        it to error
                                    }
                        }.toTypedArray()
                    }

    /**
     * Same grant as getTokenFromAuthCode but without a code verifier, and it reuses the
     * GetTokenFromAuthCode error enum for mapping.
     */
    override fun getNtbTokenFromAuthCode(
            authCode: String
    ) =
            oAuthAPI.getNtbTokenFromAuthCode(
                    mcbcsId = NavigationController.getTitle(),
                    request = OAuthRequestAccessTokenWrapperDto(
                            OAuthRequestAccessTokenDto(
                                    clientId = clientId,
                                    grantType = GRANT_TYPE_AUTHORIZATION_CODE,
                                    code = authCode
                            )
                    )
            ).snitchToAnalytics("getNtbTokenFromAuthCode")
                    .transformToEither<_, OAuthAPI.Companion.GetTokenFromAuthCodeErrorCode> { errorResponse ->
                        mapOf(
                                *errorResponse.errors.mapNotNull { error ->
                                    OAuthAPI.Companion.GetTokenFromAuthCodeErrorEnum.values()
                                            .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                            ?.let {
                                                it to error
                                            }
                                }.toTypedArray()
                        ) + errorResponse.errors.mapNotNull { error ->
                            TamAPI.Companion.TamErrorEnum.values()
                                    .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                    ?.let {
                                        it to error
                                    }
                        }.toTypedArray()
                    }

    /**
     * Sends only the scope, with no clientId or title, and maps errors against the quick-view enum
     * and the TAM enum.
     */
    override fun getQuickViewToken(
            scope: String
    ) =
            oAuthAPI.getQuickViewToken(
                    request = OAuthQuickViewTokenRequestWrapperDto(
                            OAuthQuickViewTokenRequestDto(
                                    scope
                            )
                    )
            ).snitchToAnalytics("getQuickViewToken")
                    .transformToEither<_, OAuthAPI.Companion.QuickViewTokenOAuthErrorCode> { errorResponse ->
                        mapOf(
                                *errorResponse.errors.mapNotNull { error ->
                                    OAuthAPI.Companion.QuickViewTokenOAuthErrorEnum.values()
                                            .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                            ?.let {
                                                it to error
                                            }
                                }.toTypedArray()
                        ) + errorResponse.errors.mapNotNull { error ->
                            TamAPI.Companion.TamErrorEnum.values()
                                    .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                    ?.let {
                                        it to error
                                    }
                        }.toTypedArray()
                    }

    /**
     * Hands classification of the throwable to the error handler passed in at construction.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable =
            ServiceErrorHandler.match(macServiceThrowableOld)

    /**
     * Returns the raw API Single, with no analytics tag and no error mapping.
     */
    override fun getQrCodeMac(
            authCode: String
    ) =
            tamApi.getQRCodeMac(QrAuthCodeDto(authCode))

    /**
     * Revokes the refresh token through the OAuth endpoint and reports under the same task name
     * "logout" as the channel-services logout.
     */
    override fun logoutV3(
            refreshToken: String
    ) =
            oAuthAPI.logout(
                    LogoutRequestWrapperDto(
                            LogoutRequestDto(
                                    clientId = clientId,
                                    refreshToken = refreshToken
                            )
                    )
            ).snitchToAnalytics("logout")
                    .transformToEither<OAuthAPI.Companion.LogoutOAuthErrorCode> { errorResponse ->
                        mapOf(
                                *errorResponse.errors.mapNotNull { error ->
                                    OAuthAPI.Companion.LogoutOAuthErrorEnum.values()
                                            .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                            ?.let {
                                                it to error
                                            }
                                }.toTypedArray()
                        ) + errorResponse.errors.mapNotNull { error ->
                            TamAPI.Companion.TamErrorEnum.values()
                                    .firstOrNull { it.code.equals(error.code, ignoreCase = true) }
                                    ?.let {
                                        it to error
                                    }
                        }.toTypedArray()
                    }

    /**
     * RecoverMacDto is built positionally as dob, email, name, which is a different order from
     * this method's parameters.
     */
    override fun recoverMac(
        name: String,
        dob: String,
        email: String
    ): Completable {
        return tamApi.recoverMac(clientId, RecoverMacDto(dob, email, name)).snitchToAnalytics("recoverMac")
    }

    /**
     * Sends no access token and no device name, and uses the default useTitle of true with
     * validate false.
     */
    override fun loginWithPinAndNewPassword(
        pin: String,
        password: String,
        refreshToken: String,
        pinEnabled: Boolean
    ): Single<AuthTokenDto> {
        return makeTamCall(
                params = buildValidateNewPasswordParams(
                        pin = pin,
                        password = password,
                        refreshToken = refreshToken,
                        pinEnabled = pinEnabled,
                        deviceType = deviceType,
                        clientId = clientId,
                        installId = installId
                )
        )
            .snitchToAnalytics("loginWithPinAndNewPassword")
    }

    /**
     * Unlike setPin, this path runs no 2FA status check after success.
     */
    override fun resetPin(
        newPin: String,
        accessToken: String,
        pinEnabled: Boolean
    ): Single<AuthTokenDto> {
        return postSetResetPin(newPin, accessToken, false, pinEnabled)
    }

    /**
     * isSetPin picks between the PIN key with the setpin operation and the newpin key with the
     * resetpin operation. Both are reported under the task name "resetPin".
     */
    private fun postSetResetPin(
        pin: String,
        accessToken: String,
        isSetPin: Boolean,
        pinEnabled: Boolean
    ): Single<AuthTokenDto> {
        // Neither map contains a grant type or device fields; the bearer token in the call
        // identifies the session.
        val params = if (isSetPin) buildSetPinParams(
                installId = installId,
                clientId = clientId,
                pinEnabled = pinEnabled,
                pin = pin,
                operation = OPERATION_SET_PIN
        ) else buildResetPinParams(
                installId = installId,
                clientId = clientId,
                pinEnabled = pinEnabled,
                newPin = pin,
                operation = OPERATION_RESET_PIN
        )
        // The third positional argument is useTitle, so these requests always send an empty title.
        return makeTamCall(formatAccessToken(accessToken), params, false)
                .snitchToAnalytics("resetPin")
    }

    /**
     * Mirrors setPassword: the common-password flag picks the V2 endpoint, and the response must
     * carry an error or both tokens.
     */
    override fun setPassphrase(
        newPassphrase: String,
        mac: String,
        validatedOtpToken: String
    ): Single<AuthTokenDto> {
        // The first two positional DTO fields are left null; only the new passphrase and the
        // validated OTP token are filled in.
        return (if (featureFlagManager.contains(commonPasswordFeatureFlagName)) tamApi.setPassphraseV2(
                clientId, mac, OtpPassphraseDetailsWrapperDto(
                OtpPassphraseDetailsDto(
                        null, null, newPassphrase, validatedOtpToken
                )
        ))
        else tamApi.setPassphrase(
            clientId, mac, OtpPassphraseDetailsWrapperDto(
                OtpPassphraseDetailsDto(
                        null, null, newPassphrase, validatedOtpToken
                )
            )
        ))
                .snitchToAnalytics("setPassphrase")
            .flatMap { response ->
                if (response.error == null) {
                    // Empty or null tokens in an error-free response fail with the null-tokens
                    // code, exactly as in setPassword.
                    if (response.refreshToken.isNullOrEmpty() || response.accessToken.isNullOrEmpty()) {
                        return@flatMap Single.error(
                            NetworkMacServiceThrowable(
                                CODE_NULL_TOKENS,
                                DESCRIPTION_NULL_TOKENS
                            )
                        )
                    }
                    return@flatMap Single.just(response)
                } else {
                    return@flatMap Single.error(
                        NetworkMacServiceThrowable(
                            response.error,
                            response.errorDescription
                        )
                    )
                }
            }
    }

    /**
     * clientId, deviceType and deviceName come from the parameters, which shadow the same-named
     * properties, while installId always comes from the property.
     */
    fun loginWithMacPassword(
        mac: String,
        password: String,
        refreshToken: String,
        clientId: String,
        pinEnabled: Boolean,
        deviceType: String,
        deviceName: String
    ): Single<AuthTokenDto> {
        // An empty refresh token means there is no earlier session, so the request is a
        // registration; otherwise the stored refresh token is validated together with the
        // credentials.
        val params = if (refreshToken.isEmpty())
            buildRegisterParams(
                    username = mac,
                    password = password,
                    clientId = clientId,
                    deviceType = deviceType,
                    deviceName = deviceName,
                    pinEnabled = pinEnabled,
                    installId = installId
            )
        else
            buildValidateParams(
                    username = mac,
                    password = password,
                    refreshToken = refreshToken,
                    pinEnabled = pinEnabled,
                    deviceType = deviceType,
                    deviceName = deviceName,
                    clientId = clientId,
                    installId = installId
            )
        // Uses no access token, the current title and validate false, which are makeTamCall's
        // defaults.
        return makeTamCall(params = params)
            .snitchToAnalytics("loginWithMacAndPassword")
    }

    /**
     * Adds the bearer scheme prefix used in authorisation headers; for example "abc" becomes
     * "Bearer abc".
     */
    private fun formatAccessToken(accessToken: String): String {
        return "Bearer " + accessToken
    }

    /**
     * Builds the authorisation-code form and posts it to the QR-token endpoint. No title is sent,
     * and the response does not go through makeTamCall's token checks.
     */
    private fun performLoginWithAuthCode(
            authCode: String,
            clientId: String,
            deviceType: String,
            deviceName: String
    ): Single<AuthTokenDto> {
        val params = buildAuthCodeParams(
                code = authCode,
                clientId = clientId,
                deviceType = deviceType,
                deviceName = deviceName,
                installId = installId
        )
        // A mutable copy of the map is passed, so this method's own map is not the instance handed
        // to the API.
        return tamApi.authorizeUserWithQrToken(
                params.toMutableMap()
        ).snitchToAnalytics("loginWithAuthCode")
    }

    /**
     * Authorizes against TAM, with the given access token when there is one, and fails when the
     * response carries an error or lacks the refresh or access token.
     *
     * @param useTitle whether the current title is sent with the call
     * @param validate whether the call is flagged as a validation
     */
    fun makeTamCall(
        accessToken: String? = null,
        params: Map<String, String>,
        useTitle: Boolean = true,
        validate: Boolean = false
    ): Single<AuthTokenDto> {
        // The version is read once here for the plain call; the bearer branch reads the property
        // again, and both reads see the same flag unless it changes in between.
        val apiVersion = tamApiVersion
        // An empty title, rather than no value at all, is sent when the title is not wanted.
        val title = if (useTitle) NavigationController.getTitle() else ""
        // Validation is signalled by the string "true" and otherwise by an empty string.
        val validateValue = if (validate) "true" else ""

        // A non-null access token selects the bearer endpoint, which receives the map as given;
        // without a token, a mutable copy goes to authorizeUser along with the validate value.
        return (accessToken?.let {
            tamApi.authorizeUserWithAccessToken(it, title, params, tamApiVersion)
        } ?: tamApi.authorizeUser(params.toMutableMap(), title, validateValue, apiVersion))
            .flatMap { authResponse ->
                if (authResponse.error == null) {
                    // Success means the error field is null and both tokens are non-empty; any
                    // other outcome becomes an error so subscribers never receive a half-filled
                    // token.
                    if (authResponse.refreshToken.isNullOrEmpty() || authResponse.accessToken.isNullOrEmpty()) {
                        Single.error(
                            NetworkMacServiceThrowable(
                                CODE_NULL_TOKENS,
                                DESCRIPTION_NULL_TOKENS
                            )
                        )
                    } else {
                        Single.just(authResponse)
                    }
                } else {
                    // Only status "401" combined with error "invalid_token" is treated as a
                    // corrupted session; for example, status "400" with "invalid_token" falls
                    // through to the generic network error.
                    if (authResponse.status == "401" && authResponse.error == "invalid_token") {
                        Single.error(
                            CorruptedSessionMacServiceThrowable().withBody(
                                authResponse.errorDescription ?: "No description found for error"
                            )
                        )
                    } else {
                        // Every other error keeps the server's error code and description in a
                        // NetworkMacServiceThrowable.
                        Single.error(
                            NetworkMacServiceThrowable(
                                authResponse.error,
                                authResponse.errorDescription
                            )
                        )
                    }
                }
            }
    }

    /**
     * Builds the form for a first login with credentials, using the operation "register".
     */
    private fun buildRegisterParams(
        username: String,
        password: String,
        clientId: String,
        deviceType: String,
        deviceName: String,
        pinEnabled: Boolean,
        installId: String
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params[CLIENT_ID] = clientId
        params[INSTALL_ID] = installId
        // The grant type value is the same "password" string that is also used as the key for the
        // password itself.
        params[GRANT_TYPE] = PASSWORD
        params[USERNAME] = username
        params[PASSWORD] = password
        params[DEVICE_TYPE] = deviceType
        // The device name is included only when the patch-device-name flag is present in
        // featureFlagManager.
        if (featureFlagManager.contains(patchDeviceNameFeatureFlagName)) {
            params[DEVICE_NAME] = deviceName
        }
        // Booleans are sent as their string forms "true" or "false".
        params[PIN_ENABLED] = pinEnabled.toString()
        params[OPERATION] = OPERATION_REGISTER
        return params
    }

    /**
     * Builds the refresh-token validation form shared by PIN login and quick login.
     */
    private fun buildValidateWithPinParams(
        refreshToken: String?,
        clientId: String,
        pinEnabled: Boolean,
        pin: String?,
        deviceType: String,
        deviceName: String?,
        installId: String
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params[CLIENT_ID] = clientId
        params[INSTALL_ID] = installId
        params[GRANT_TYPE] = REFRESH_TOKEN
        // Null refresh tokens and null PINs are left out of the map entirely instead of being sent
        // as empty values.
        refreshToken?.let { params[REFRESH_TOKEN] = it }
        pin?.let { params[PIN] = it }
        params[DEVICE_TYPE] = deviceType
        if (featureFlagManager.contains(patchDeviceNameFeatureFlagName)) {
            // This key needs both the patch flag and a non-null device name.
            deviceName?.let { params[DEVICE_NAME] = it }
        }
        params[PIN_ENABLED] = pinEnabled.toString()
        params[OPERATION] = OPERATION_VALIDATE
        return params
    }

    /**
     * Sends the first PIN under the "pin" key, without a grant type, refresh token or device data.
     */
    private fun buildSetPinParams(
        installId: String,
        clientId: String,
        pinEnabled: Boolean,
        pin: String,
        operation: String
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params[CLIENT_ID] = clientId
        params[INSTALL_ID] = installId
        params[PIN] = pin
        params[PIN_ENABLED] = pinEnabled.toString()
        params[OPERATION] = operation
        return params
    }

    /**
     * Identical to buildSetPinParams except that the PIN is stored under the "newpin" key.
     */
    private fun buildResetPinParams(
        installId: String,
        clientId: String,
        pinEnabled: Boolean,
        newPin: String,
        operation: String
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params[CLIENT_ID] = clientId
        params[INSTALL_ID] = installId
        params[NEW_PIN] = newPin
        params[PIN_ENABLED] = pinEnabled.toString()
        params[OPERATION] = operation
        return params
    }

    /**
     * Sends the PIN and the new password together on a refresh-token validation. No device name is
     * added here, whatever the patch flag says.
     */
    private fun buildValidateNewPasswordParams(
        pin: String,
        password: String,
        refreshToken: String?,
        pinEnabled: Boolean,
        deviceType: String,
        clientId: String,
        installId: String
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params[CLIENT_ID] = clientId
        params[INSTALL_ID] = installId
        params[GRANT_TYPE] = REFRESH_TOKEN
        refreshToken?.let { params[REFRESH_TOKEN] = it }
        params[PIN] = pin
        params[PASSWORD] = password
        // Only the device type is sent; this builder never adds a device name.
        params[DEVICE_TYPE] = deviceType
        params[PIN_ENABLED] = pinEnabled.toString()
        params[OPERATION] = OPERATION_VALIDATE
        return params
    }

    /**
     * Unlike buildValidateWithPinParams, the refresh token here is non-null and is always
     * included, alongside the username and password.
     */
    private fun buildValidateParams(
        username: String,
        password: String,
        refreshToken: String,
        pinEnabled: Boolean,
        deviceType: String,
        deviceName: String,
        clientId: String,
        installId: String
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params[CLIENT_ID] = clientId
        params[INSTALL_ID] = installId
        params[GRANT_TYPE] = REFRESH_TOKEN
        params[REFRESH_TOKEN] = refreshToken
        params[USERNAME] = username
        params[PASSWORD] = password
        params[DEVICE_TYPE] = deviceType
        if (featureFlagManager.contains(patchDeviceNameFeatureFlagName)) {
            params[DEVICE_NAME] = deviceName
        }
        params[PIN_ENABLED] = pinEnabled.toString()
        params[OPERATION] = OPERATION_VALIDATE
        return params
    }

    /**
     * Builds the form for authorisation-code login through the QR-token endpoint.
     */
    private fun buildAuthCodeParams(
        code: String,
        clientId: String,
        deviceType: String,
        deviceName: String,
        installId: String
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params[CLIENT_ID] = clientId
        params[INSTALL_ID] = installId
        params[GRANT_TYPE] = GRANT_TYPE_AUTHORIZATION_CODE
        params[CODE] = code
        params[DEVICE_TYPE] = deviceType
        if (featureFlagManager.contains(patchDeviceNameFeatureFlagName)) {
            params[DEVICE_NAME] = deviceName
        }
        // PIN login is always reported as disabled for logins made with an authorisation code.
        params[PIN_ENABLED] = false.toString()
        // An authorisation-code login uses the "register" operation, the same one as a first
        // password login.
        params[OPERATION] = OPERATION_REGISTER
        return params
    }

    /**
     * Reports an unknown 2FA status only for registration scopes; tokens with any other scope are
     * not checked at all.
     */
    private fun snitch2faStatusCheckToAnalytics(
            it: AuthTokenDto,
            source: String
    ) {
        // The scope is compared exactly, so a differently cased scope skips the check.
        if (it.scope == "REGISTRATION" || it.scope == "AUTH_REGISTRATION") {
            // Only "exempt", "unregistered" and "registered" are accepted; any other status is
            // reported as an unknown-status error under the given source, and the login still
            // succeeds.
            when (it.twoFaStatus) {
                "exempt",
                "unregistered",
                "registered" -> {
                    /*
                     * All good - Otherwise log
                     */
                }
                else -> snitchToAnalytics(MacServiceThrowable("Unknown 2FA status"), source)
            }
        }
    }

    /**
     * Derives the code challenge from the verifier by SHA-256 hashing it and Base64-encoding the
     * digest. The result must match the "S256" method sent with it.
     */
    private fun codeVerifierToCodeChallenge(codeVerifier: String): String {
        // The 32-byte digest encodes to 43 characters when padding is removed; the URL-safe
        // alphabet uses "-" and "_" in place of "+" and "/".
        return Base64.encodeToString(
                MessageDigest
                        .getInstance("SHA-256")
                        .digest(
                                codeVerifier.toByteArray()
                        ),
                // URL safe code, without wrapping or padding
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
    }

    /**
     * The property is computed on every read, so flipping the flag takes effect on the next
     * request.
     */
    private val tamApiVersion: String
        get() {
            return when (
                featureFlagManager.contains(
                    useV4FeatureFlagName
                )
            ) {
                // The flag being present selects "v4", and its absence selects "v2".
                true -> "v4"
                false -> "v2"
            }
        }

    /**
     * Returns a new consumer for each login, which closes over that login's start time and timing
     * object, so concurrent logins do not share state.
     */
    private fun snitchLoginMacTimingToAnalytics(
            startMillis: Long,
            analytics: AnalyticsTracker,
            timingInterval: LoginUsernameAnalyticsTiming
    ): Consumer<Any> {
        return Consumer {
            // The elapsed time is in milliseconds; for example, a start of 1000 and a success at
            // 1750 record 750.
            timingInterval.timingInterval = System.currentTimeMillis() - startMillis
            analytics.endTiming(timingInterval)
        }
    }

    /**
     * Same as snitchLoginMacTimingToAnalytics but typed for the PIN timing object, which the PIN
     * login passes in.
     */
    private fun snitchLoginPinTimingToAnalytics(
            startMillis: Long,
            analytics: AnalyticsTracker,
            timingInterval: LoginPinAnalyticsTiming
    ): Consumer<Any> {
        return Consumer {
            timingInterval.timingInterval = System.currentTimeMillis() - startMillis
            analytics.endTiming(timingInterval)
        }
    }

    /**
     * These keys and values make up the request vocabulary shared by the form builders and the
     * OAuth DTOs.
     */
    companion object {
        /**
         * This code and description become the error raised when an otherwise successful response
         * lacks either token.
         */
        private const val CODE_NULL_TOKENS = "Tokens null"
        private const val DESCRIPTION_NULL_TOKENS = "Failed to retrieve valid session"
        private const val CLIENT_ID = "client_id"
        private const val INSTALL_ID = "install_id"
        private const val GRANT_TYPE = "grant_type"
        private const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
        /**
         * Sent as the response type on the OAuth authorise calls to request an authorisation code.
         */
        private const val AUTHORISATION_RESPONSE_TYPE_CODE = "code"
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        /**
         * Used both as the grant type value and as the key under which the refresh token is sent.
         */
        private const val REFRESH_TOKEN = "refresh_token"
        private const val PIN = "pin"
        private const val NEW_PIN = "newpin"
        private const val OPERATION = "operation"
        private const val OPERATION_REGISTER = "register"
        private const val OPERATION_VALIDATE = "validate"
        private const val OPERATION_AUTH_CODE = "authorization_code"
        private const val OPERATION_SET_PIN = "setpin"
        private const val OPERATION_RESET_PIN = "resetpin"
        private const val PIN_ENABLED = "pin_enabled"
        private const val DEVICE_NAME = "device_name"
        private const val DEVICE_TYPE = "device_type"
        private const val CODE = "code"
        /**
         * The method name that tells the server the challenge is a SHA-256 hash, which
         * codeVerifierToCodeChallenge produces.
         */
        private const val CODE_CHALLENGE_METHOD = "S256"
    }
}
