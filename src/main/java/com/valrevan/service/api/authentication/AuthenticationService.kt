/*
 * Declares the authentication operations as RxJava calls, each returning a Single or Completable.
 * The password, PIN, OTP, MAC and logout calls emit their DTO directly and can fail only through
 * the Rx error channel. The OAuth calls instead emit an Either whose error side is an
 * OAuthServiceError typed with an error-code enum for that operation, so callers must inspect the
 * emitted value and not rely on onError alone. In the OAuth flow, authoriseLogin runs first,
 * getTokenFromAuthCode exchanges an authorisation code, and refreshToken later renews the issued
 * token.
 */
package com.valrevan.service.api.authentication

import com.valrevan.service.api.OAuthAPI
import com.valrevan.service.api.authentication.model.AuthCodeMacDataDto
import com.valrevan.service.api.authentication.model.AuthTokenDto
import com.valrevan.service.api.authentication.model.OAuthAccessTokenResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAddMacResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthorisationResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthoriseLoginResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthQuickViewTokenResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthRefreshTokenResponseWrapperDto
import com.valrevan.service.api.authentication.model.OtpResultDto
import com.valrevan.service.api.authentication.model.OtpUnlockMacResultDto
import com.valrevan.service.api.authentication.model.RecoverPasswordResultDto

import io.reactivex.Completable
import io.reactivex.Single

import java.security.NoSuchAlgorithmException

import util.either.Either

/**
 * This is the Authentication Service that provides access to the authentication APIs.
 */
interface AuthenticationService {

    /**
     * Request names, grouped by blank lines into the older calls, the OAuth calls, addMac, the MAC
     * unlock pair and the auth-code login. Nothing in the interface reads them. As const vals they
     * are inlined into callers at compile time, so changing a value needs those callers
     * recompiled.
     */
    companion object {
        const val REQUEST_LOGIN_WITH_MAC_PASSWORD = "loginWithMacAndPassword"
        const val REQUEST_SET_PASSWORD = "setPassword"
        const val REQUEST_SET_PASSPHRASE = "setPassphrase"
        const val REQUEST_LOGIN_WITH_PIN = "loginWithPin"
        const val REQUEST_LOGIN_WITH_PIN_AND_NEW_PASSWORD = "loginWithPinAndNewPassword"
        const val REQUEST_GENERATE_OTP = "generateOtp"
        const val REQUEST_VALIDATE_OTP = "validateOtp"
        const val REQUEST_FORGOT_PASSWORD = "forgotPassword"
        const val REQUEST_SET_FORGOT_PASSWORD = "setForgotPassword"
        const val REQUEST_RECOVER_MAC = "recoverMac"
        const val REQUEST_RESET_PIN = "resetPin"
        const val REQUEST_QUICK_LOGIN = "quickLogin"
        const val REQUEST_LOGOUT = "logout"
        const val REQUEST_DELETE_ALL_SESSIONS = "deleteAllSessions"

        const val REQUEST_GET_QUICK_VIEW_TOKEN = "getQuickViewToken"
        const val REQUEST_AUTHORISE_LOGIN = "authoriseLogin"
        const val REQUEST_AUTHORISE_REGISTRATION = "authoriseRegistration"
        const val REQUEST_GET_TOKEN_FROM_AUTH_CODE = "getTokenFromAuthCode"
        const val REQUEST_GET_NTB_TOKEN_FROM_AUTH_CODE = "getNtbTokenFromAuthCode"
        const val REQUEST_REFRESH_TOKEN = "refreshToken"

        const val REQUEST_ADD_MAC = "addMac"

        const val REQUEST_GENERATE_OTP_UNLOCK_MAC = "generateOtpUnlockMac"
        const val REQUEST_UNLOCK_MAC = "unlockMac"

        const val REQUEST_LOGIN_WITH_AUTH_CODE = "loginWithAuthCode"

    }

    /**
     * A rejected login reaches the caller as onError on the Single, not as an emitted value.
     */
    fun loginWithMac(mac: String, password: String, deviceId: String): Single<AuthTokenDto>
    fun setPassword(mac: String, password: String, deviceId: String): Single<AuthTokenDto>
    fun setPin(mac: String, password: String, registerDevice: Boolean): Single<AuthTokenDto>
    fun setPassphrase(mac: String, password: String, deviceId: String): Single<AuthTokenDto>
    /**
     * In Kotlin an override cannot redeclare this default, so every caller going through the
     * interface gets false unless it passes changePin.
     */
    fun loginWithPin(mac: String, pin: String, registerDevice: Boolean, changePin: Boolean = false): Single<AuthTokenDto>
    fun loginWithPinAndNewPassword(mac: String, newPassword: String, currentPin: String, registerDevice: Boolean): Single<AuthTokenDto>
    fun forgotPassword(mac: String, emailAddress: String): Single<RecoverPasswordResultDto>
    /**
     * Completable signals only completion or failure, while forgotPassword emits a
     * RecoverPasswordResultDto for the same arguments.
     */
    fun setForgotPassword(mac: String, emailAddress: String): Completable
    fun generateOtp(mac: String, username: String): Single<OtpResultDto>
    fun generateOtpUnlockMac(username: String, secret: String): Single<OtpUnlockMacResultDto>
    fun validateOtp(mac: String, username: String, password: String): Single<OtpResultDto>
    fun unlockMac(mac: String, username: String, password: String): Single<OtpUnlockMacResultDto>
    fun recoverMac(mac: String, password: String, deviceId: String): Completable
    fun resetPin(mac: String, pin: String, registerDevice: Boolean): Single<AuthTokenDto>
    /**
     * isPinRequired defaults to false under the same override rule as changePin.
     */
    fun quickLogin(mac: String, registerDevice: Boolean, isPinRequired: Boolean = false): Single<AuthTokenDto>
    fun logout(deviceId: String): Completable
    fun logoutAllSessions(password: String): Completable
    /**
     * The success side is Unit, so a successful logout carries no data. Failures with a
     * LogoutOAuthErrorCode arrive as a value, unlike the plain logout above.
     */
    fun logoutV3(deviceId: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.LogoutOAuthErrorCode>, Unit>>

    fun getQuickViewToken(deviceId: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.QuickViewTokenOAuthErrorCode>, OAuthQuickViewTokenResponseWrapperDto>>
    @Throws(NoSuchAlgorithmException::class)
    fun authoriseLogin(mac: String, password: String, deviceId: String, pkceCodeChallenge: String, nonce: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.AuthoriseLoginOAuthErrorCode>, OAuthAuthoriseLoginResponseWrapperDto>>
    @Throws(NoSuchAlgorithmException::class)
    fun authoriseRegistration(mac: String, password: String, authState: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.AuthoriseRegistrationErrorCode>, OAuthAuthorisationResponseWrapperDto>>
    /**
     * Per PKCE, pkceCodeVerifier must be the value whose derived challenge went to authoriseLogin
     * as pkceCodeChallenge. getNtbTokenFromAuthCode takes no verifier.
     */
    fun getTokenFromAuthCode(authCode: String, pkceCodeVerifier: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.GetTokenFromAuthCodeErrorCode>, OAuthAccessTokenResponseWrapperDto>>
    fun getNtbTokenFromAuthCode(authCode: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.GetTokenFromAuthCodeErrorCode>, OAuthAccessTokenResponseWrapperDto>>
    fun refreshToken(refreshToken: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.RefreshTokenOAuthErrorCode>, OAuthRefreshTokenResponseWrapperDto>>

    @Throws(NoSuchAlgorithmException::class)
    fun addMac(mac: String, password: String, authState: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.AddMacOAuthErrorCode>, OAuthAddMacResponseWrapperDto>>

    /**
     * Returns the plain AuthTokenDto, so failure comes only via onError. getQrCodeMac resolves an
     * auth code to a MAC wrapped in AuthCodeMacDataDto.
     */
    fun loginWithAuthCode(authCode: String): Single<AuthTokenDto>
    fun getQrCodeMac(authCode: String): Single<AuthCodeMacDataDto>
}
