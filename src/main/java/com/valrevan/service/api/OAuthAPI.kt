/*
 * Declares the Retrofit endpoints for OAuth token, login and device-key calls, together with
 * helpers that turn their RxJava results into Either values carrying typed errors. A caller takes
 * the Single or Completable returned by an endpoint and calls transformToEither with a function
 * that maps an OAuthErrorResponse to that call's error-code map. Success becomes a Right. A
 * failure becomes a Left OAuthServiceError: a response error when a BusinessMacServiceThrowable
 * carries an OAuthErrorResponse, a network error for a NetworkMacServiceThrowable, and an unknown
 * error otherwise. mapResponseError then lets callers branch on response errors alone, and each
 * endpoint has its own error-code interface and enum.
 */
package com.valrevan.service.api

import com.valrevan.service.api.authentication.model.ChangeDevicePinRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAccessTokenResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAddMacResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAddMacWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthorisationRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthorisationResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthoriseLoginRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthAuthoriseLoginResponseWrapperDto
import com.valrevan.service.api.authentication.model.OAuthDto
import com.valrevan.service.api.authentication.model.OAuthQuickViewTokenRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthQuickViewTokenResponseWrapperDto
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
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.model.error.OAuthError
import com.valrevan.service.api.model.error.OAuthErrorResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import util.either.Either
import util.either.left
import util.either.right

/**
 * Retrofit builds the implementation of this interface from the annotations on each method, so
 * each method's verb, path, headers and body type fix the HTTP request it sends. The companion
 * object holds the error model and the conversion helpers that callers use on the results.
 */
interface OAuthAPI {

    /**
     * Members here are reachable as OAuthAPI.Name. The string constants are const val, so they can
     * appear inside the annotations below, as API_PATH_OAUTH_V3_REFRESH_TOKEN does.
     */
    companion object {

        /**
         * T is declared out, so the two subclasses typed OAuthServiceError<Nothing> are subtypes
         * of OAuthServiceError<E> for every E. That lets transformThrowables put them in the Left
         * of any endpoint's Either. cause may be null.
         */
        sealed class OAuthServiceError<out T : OAuthErrorCode>(
            val cause: Throwable?
        ) {

            /**
             * transformThrowables produces this for any throwable it does not recognise, and for a
             * BusinessMacServiceThrowable whose macError is not an OAuthErrorResponse.
             */
            class UnknownServiceError(cause: Throwable?) : OAuthServiceError<Nothing>(cause = cause)

            /**
             * Both strings are copied unchanged from a NetworkMacServiceThrowable and may be null.
             */
            class NetworkServiceError(
                val errorMessage: String?,
                val description: String?,
                cause: Throwable?
            ) : OAuthServiceError<Nothing>(cause = cause)

            /**
             * httpStatusCode comes from the BusinessMacServiceThrowable, errorCodes is whatever
             * the caller's convertErrorCodes returns for response, and response keeps the full
             * parsed body so that nothing is lost if the map leaves entries out.
             */
            class OAuthServiceResponseError<T : OAuthErrorCode>(
                val httpStatusCode: Int,
                val errorCodes: Map<T, OAuthError>,
                val response: OAuthErrorResponse,
                cause: Throwable?
            ) : OAuthServiceError<T>(cause = cause)
        }

        /**
         * code is the exact string the server sends. Every enum below returns its constructor
         * string here, so matching against a response must compare code and not the enum entry's
         * name.
         */
        interface OAuthErrorCode {
            val code: String
        }

        /**
         * There is one marker interface per endpoint, and each bounds E for that call. A map built
         * for one call therefore cannot hold another call's enum entries; UnknownErrorCode is the
         * one type that implements all of them.
         */
        interface AddMacOAuthErrorCode : OAuthErrorCode
        interface AuthoriseLoginOAuthErrorCode : OAuthErrorCode
        interface AuthoriseRegistrationErrorCode : OAuthErrorCode
        interface ChangeDevicePinOAuthErrorCode : OAuthErrorCode
        interface DeregisterKeyOAuthErrorCode : OAuthErrorCode
        interface GetTokenFromAuthCodeErrorCode : OAuthErrorCode
        interface LogoutOAuthErrorCode : OAuthErrorCode
        interface MigrateOAuthErrorCode : OAuthErrorCode
        interface QuickViewTokenOAuthErrorCode : OAuthErrorCode
        interface RefreshTokenOAuthErrorCode : OAuthErrorCode
        interface RegisterDeviceCredentialsOAuthErrorCode : OAuthErrorCode
        interface RegisterKeyOAuthErrorCode : OAuthErrorCode
        interface TriggerDeviceVerificationOAuthErrorCode : OAuthErrorCode

        /**
         * Each entry wraps one of the shared OAUTH_ERROR_CODE_* constants, so the same wire string
         * can appear in several enums. For example, MAC_LOCKED exists here, in
         * AuthoriseRegistration, in Migrate and in QuickViewToken, each as a distinct type.
         */
        enum class AddMacOAuthErrorEnum(private val internalCode: String) : AddMacOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_CODE_CHALLENGE_METHOD(OAUTH_ERROR_CODE_INVALID_CODE_CHALLENGE_METHOD),
            INVALID_RESPONSE_TYPE(OAUTH_ERROR_CODE_INVALID_RESPONSE_TYPE),
            INVALID_CLIENT_ID(OAUTH_ERROR_CODE_INVALID_CLIENT_ID),
            MISSING_ACCESS_TOKEN(OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN),
            INVALID_ACCESS_TOKEN(OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN),
            EXPIRED_ACCESS_TOKEN(OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN),
            INVALID_INSTALL_ID(OAUTH_ERROR_CODE_INVALID_INSTALL_ID),
            INVALID_USER_GROUPS(OAUTH_ERROR_CODE_INVALID_USER_GROUPS),
            ACC_LOCKED_ERR(OAUTH_ERROR_CODE_ACC_LOCKED_ERR),
            REQ_OR_INVALID_USR_CRED_ERR(OAUTH_ERROR_CODE_REQ_OR_INVALID_USR_CRED_ERR),
            PWD_EXPIRED_ERR(OAUTH_ERROR_CODE_PWD_EXPIRED_ERR),
            MAC_LOCKED(OAUTH_ERROR_CODE_MAC_LOCKED),
            COMP_CREDS(OAUTH_ERROR_CODE_COMP_CREDS),
            TOO_MANY_REQUEST(OAUTH_ERROR_CODE_TOO_MANY_REQUEST);

            /**
             * This returns the constructor argument, which is not always the same as the entry
             * name. For example, ChangeDevicePin's GENERIC_UNAUTHORISED returns
             * UNAUTHORISED_ACTION.
             */
            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for authoriseLogin. Unlike the registration set, this set adds
         * nonce, scope, key verification and MFA-state codes and drops the credential and lock
         * codes.
         */
        enum class AuthoriseLoginOAuthErrorEnum(private val internalCode: String) :
            AuthoriseLoginOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_CODE_CHALLENGE_METHOD(OAUTH_ERROR_CODE_INVALID_CODE_CHALLENGE_METHOD),
            INVALID_RESPONSE_TYPE(OAUTH_ERROR_CODE_INVALID_RESPONSE_TYPE),
            INVALID_SCOPE(OAUTH_ERROR_CODE_INVALID_SCOPE),
            INVALID_NONCE(OAUTH_ERROR_CODE_INVALID_NONCE),
            INVALID_TIMESTAMP(OAUTH_ERROR_CODE_INVALID_TIMESTAMP),
            UNAUTHORISED_ACTION(OAUTH_ERROR_CODE_UNAUTHORISED_ACTION),
            INVALID_CLIENT_ID(OAUTH_ERROR_CODE_INVALID_CLIENT_ID),
            INVALID_USER_GROUPS(OAUTH_ERROR_CODE_INVALID_USER_GROUPS),
            KEY_VERIFICATION_ERR(OAUTH_ERROR_CODE_KEY_VERIFICATION_ERR),
            DEVICE_IS_NOT_MFA_VERIFIED_ERR(OAUTH_ERROR_CODE_DEVICE_IS_NOT_MFA_VERIFIED_ERR),
            UNKNOWN_STATE_ERR(OAUTH_ERROR_CODE_UNKNOWN_STATE_ERR),
            TOO_MANY_REQUEST(OAUTH_ERROR_CODE_TOO_MANY_REQUEST);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for authoriseRegistration, which posts to the same path as
         * authoriseLogin but is typed through this separate enum. Only this set includes
         * PWD_CHANGE_POLICY_FAIL.
         */
        enum class AuthoriseRegistrationOAuthErrorEnum(private val internalCode: String) :
            AuthoriseRegistrationErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_CODE_CHALLENGE_METHOD(OAUTH_ERROR_CODE_INVALID_CODE_CHALLENGE_METHOD),
            INVALID_RESPONSE_TYPE(OAUTH_ERROR_CODE_INVALID_RESPONSE_TYPE),
            PWD_CHANGE_POLICY_FAIL(OAUTH_ERROR_CODE_PWD_CHANGE_POLICY_FAIL),
            INVALID_CLIENT_ID(OAUTH_ERROR_CODE_INVALID_CLIENT_ID),
            INVALID_TIMESTAMP(OAUTH_ERROR_CODE_INVALID_TIMESTAMP),
            INVALID_USER_GROUPS(OAUTH_ERROR_CODE_INVALID_USER_GROUPS),
            ACC_LOCKED_ERR(OAUTH_ERROR_CODE_ACC_LOCKED_ERR),
            REQ_OR_INVALID_USR_CRED_ERR(OAUTH_ERROR_CODE_REQ_OR_INVALID_USR_CRED_ERR),
            PWD_EXPIRED_ERR(OAUTH_ERROR_CODE_PWD_EXPIRED_ERR),
            MAC_LOCKED(OAUTH_ERROR_CODE_MAC_LOCKED),
            COMP_CREDS(OAUTH_ERROR_CODE_COMP_CREDS),
            TOO_MANY_REQUEST(OAUTH_ERROR_CODE_TOO_MANY_REQUEST);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for changeDevicePin, a Completable call that transformToEither
         * wraps.
         */
        enum class ChangeDevicePinOAuthErrorEnum(private val internalCode: String) :
            ChangeDevicePinOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_NONCE(OAUTH_ERROR_CODE_INVALID_NONCE),
            MISSING_ACCESS_TOKEN(OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN),
            INVALID_ACCESS_TOKEN(OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN),
            EXPIRED_ACCESS_TOKEN(OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN),
            /**
             * The entry name differs from its wire value: this entry's code is the
             * UNAUTHORISED_ACTION string.
             */
            GENERIC_UNAUTHORISED(OAUTH_ERROR_CODE_UNAUTHORISED_ACTION);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for deregisterKey. They share the device and PIN state codes with
         * RegisterKey and RegisterDeviceCredentials.
         */
        enum class DeregisterKeyOAuthErrorEnum(private val internalCode: String) :
            DeregisterKeyOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            MISSING_ACCESS_TOKEN(OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN),
            INVALID_ACCESS_TOKEN(OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN),
            EXPIRED_ACCESS_TOKEN(OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN),
            DEVICE_NOT_FOUND(OAUTH_ERROR_CODE_DEVICE_NOT_FOUND),
            INVALID_DEVICE_STATE(OAUTH_ERROR_CODE_INVALID_DEVICE_STATE),
            INVALID_PIN_STATE(OAUTH_ERROR_CODE_INVALID_PIN_STATE);

            override val code: String
                get() = internalCode
        }

        /**
         * Error codes returned by the API for a failing GetTokenFromAuthCode call.
         */
        enum class GetTokenFromAuthCodeErrorEnum(private val internalCode: String) :
            GetTokenFromAuthCodeErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_GRANT_TYPE(OAUTH_ERROR_CODE_INVALID_GRANT_TYPE),
            INVALID_CLIENT_ID(OAUTH_ERROR_CODE_INVALID_CLIENT_ID),
            INVALID_CODE_VERIFIER(OAUTH_ERROR_CODE_INVALID_CODE_VERIFIER),
            INVALID_AUTH_CODE(OAUTH_ERROR_CODE_INVALID_AUTH_CODE),
            EXPIRED_AUTH_CODE(OAUTH_ERROR_CODE_EXPIRED_AUTH_CODE),
            TOO_MANY_REQUEST(OAUTH_ERROR_CODE_TOO_MANY_REQUEST);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for logout, which returns a Completable.
         */
        enum class LogoutOAuthErrorEnum(private val internalCode: String) : LogoutOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_CLIENT_ID(OAUTH_ERROR_CODE_INVALID_CLIENT_ID),
            TOO_MANY_REQUEST(OAUTH_ERROR_CODE_TOO_MANY_REQUEST),
            /**
             * The entry name differs from its wire value: INTERNAL_SERVER_ERROR maps to the
             * GENERIC_ERROR string, which no other enum here uses.
             */
            INTERNAL_SERVER_ERROR(OAUTH_ERROR_CODE_GENERIC_ERROR);

            override val code: String
                get() = internalCode
        }

        /**
         * This is the largest set, since the migrate call can fail on refresh-token, PIN, key and
         * MFA checks.
         */
        enum class MigrateOAuthErrorEnum(private val internalCode: String) : MigrateOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_NONCE(OAUTH_ERROR_CODE_INVALID_NONCE),
            INVALID_TIMESTAMP(OAUTH_ERROR_CODE_INVALID_TIMESTAMP),
            TOO_MANY_REQUEST(OAUTH_ERROR_CODE_TOO_MANY_REQUEST),
            EXISTING_PIN_VERIFICATION_FAILED(OAUTH_ERROR_CODE_EXISTING_PIN_VERIFICATION_FAILED),
            MISSING_REFRESH_TOKEN(OAUTH_ERROR_CODE_MISSING_REFRESH_TOKEN),
            INVALID_OR_EXPIRED_REFRESH_TOKEN(OAUTH_ERROR_CODE_INVALID_OR_EXPIRED_REFRESH_TOKEN),
            INVALID_INSTALL_ID(OAUTH_ERROR_CODE_INVALID_INSTALL_ID),
            INVALID_CLIENT_ID(OAUTH_ERROR_CODE_INVALID_CLIENT_ID),
            INVALID_USER_GROUPS(OAUTH_ERROR_CODE_INVALID_USER_GROUPS),
            MAC_LOCKED(OAUTH_ERROR_CODE_MAC_LOCKED),
            ACCESS_DENIED(OAUTH_ERROR_CODE_ACCESS_DENIED),
            DEVICE_IS_NOT_MFA_VERIFIED_ERR(OAUTH_ERROR_CODE_DEVICE_IS_NOT_MFA_VERIFIED_ERR),
            KEY_VERIFICATION_ERR(OAUTH_ERROR_CODE_KEY_VERIFICATION_ERR),
            /**
             * The wire value carries an _ERR suffix that the entry name lacks, because
             * OAUTH_ERROR_CODE_KEY_ALREADY_REGISTERED is KEY_ALREADY_REGISTERED_ERR.
             */
            KEY_ALREADY_REGISTERED(OAUTH_ERROR_CODE_KEY_ALREADY_REGISTERED);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for getQuickViewToken. They have no TOO_MANY_REQUEST entry, unlike
         * most other sets.
         */
        enum class QuickViewTokenOAuthErrorEnum(private val internalCode: String) :
            QuickViewTokenOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_SCOPE(OAUTH_ERROR_CODE_INVALID_SCOPE),
            MISSING_ACCESS_TOKEN(OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN),
            INVALID_ACCESS_TOKEN(OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN),
            EXPIRED_ACCESS_TOKEN(OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN),
            INVALID_USER_GROUPS(OAUTH_ERROR_CODE_INVALID_USER_GROUPS),
            MAC_LOCKED(OAUTH_ERROR_CODE_MAC_LOCKED);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for refreshToken. They list the access-token codes, not the
         * refresh-token codes that Migrate uses.
         */
        enum class RefreshTokenOAuthErrorEnum(private val internalCode: String) :
            RefreshTokenOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_GRANT_TYPE(OAUTH_ERROR_CODE_INVALID_GRANT_TYPE),
            INVALID_CLIENT_ID(OAUTH_ERROR_CODE_INVALID_CLIENT_ID),
            INVALID_USER_GROUPS(OAUTH_ERROR_CODE_INVALID_USER_GROUPS),
            MISSING_ACCESS_TOKEN(OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN),
            INVALID_ACCESS_TOKEN(OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN),
            EXPIRED_ACCESS_TOKEN(OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN),
            TOO_MANY_REQUEST(OAUTH_ERROR_CODE_TOO_MANY_REQUEST);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for registerDeviceCredentials. They combine the token, nonce, MFA
         * and device-state checks.
         */
        enum class RegisterDeviceCredentialsOAuthErrorEnum(private val internalCode: String) :
            RegisterDeviceCredentialsOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_NONCE(OAUTH_ERROR_CODE_INVALID_NONCE),
            INVALID_INSTALL_ID(OAUTH_ERROR_CODE_INVALID_INSTALL_ID),
            INVALID_TIMESTAMP(OAUTH_ERROR_CODE_INVALID_TIMESTAMP),
            UNAUTHORISED_ACTION(OAUTH_ERROR_CODE_UNAUTHORISED_ACTION),
            MISSING_ACCESS_TOKEN(OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN),
            INVALID_ACCESS_TOKEN(OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN),
            EXPIRED_ACCESS_TOKEN(OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN),
            DEVICE_IS_NOT_MFA_VERIFIED_ERR(OAUTH_ERROR_CODE_DEVICE_IS_NOT_MFA_VERIFIED_ERR),
            KEY_VERIFICATION_ERR(OAUTH_ERROR_CODE_KEY_VERIFICATION_ERR),
            DEVICE_NOT_FOUND(OAUTH_ERROR_CODE_DEVICE_NOT_FOUND),
            INVALID_DEVICE_STATE(OAUTH_ERROR_CODE_INVALID_DEVICE_STATE),
            INVALID_PIN_STATE(OAUTH_ERROR_CODE_INVALID_PIN_STATE),
            TOO_MANY_REQUEST(OAUTH_ERROR_CODE_TOO_MANY_REQUEST);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for registerKey, which returns a Completable.
         */
        enum class RegisterKeyOAuthErrorEnum(private val internalCode: String) : RegisterKeyOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            INVALID_NONCE(OAUTH_ERROR_CODE_INVALID_NONCE),
            MISSING_ACCESS_TOKEN(OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN),
            INVALID_ACCESS_TOKEN(OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN),
            EXPIRED_ACCESS_TOKEN(OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN),
            INVALID_USER_GROUPS(OAUTH_ERROR_CODE_INVALID_USER_GROUPS),
            INVALID_INSTALL_ID(OAUTH_ERROR_CODE_INVALID_INSTALL_ID),
            DEVICE_NOT_FOUND(OAUTH_ERROR_CODE_DEVICE_NOT_FOUND),
            INVALID_DEVICE_STATE(OAUTH_ERROR_CODE_INVALID_DEVICE_STATE),
            INVALID_PIN_STATE(OAUTH_ERROR_CODE_INVALID_PIN_STATE);

            override val code: String
                get() = internalCode
        }

        /**
         * These are the codes for triggerDeviceVerification. The set holds only the bad-request
         * and access-token codes.
         */
        enum class TriggerDeviceVerificationOAuthErrorEnum(private val internalCode: String) :
            TriggerDeviceVerificationOAuthErrorCode {

            GENERIC_BAD_REQUEST(OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST),
            MISSING_ACCESS_TOKEN(OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN),
            INVALID_ACCESS_TOKEN(OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN),
            EXPIRED_ACCESS_TOKEN(OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN);

            override val code: String
                get() = internalCode
        }

        /**
         * This holds any code string that a converter does not match to an enum entry. It
         * implements every per-endpoint interface, so it fits in a map for any call. It is a plain
         * class, not a data class, so two instances with the same code use identity equality and
         * do not collide as map keys.
         */
        class UnknownErrorCode(override val code: String) :
            OAuthErrorCode,
            AuthoriseRegistrationErrorCode,
            GetTokenFromAuthCodeErrorCode,
            RegisterDeviceCredentialsOAuthErrorCode,
            AddMacOAuthErrorCode,
            DeregisterKeyOAuthErrorCode,
            RegisterKeyOAuthErrorCode,
            ChangeDevicePinOAuthErrorCode,
            MigrateOAuthErrorCode,
            AuthoriseLoginOAuthErrorCode,
            RefreshTokenOAuthErrorCode,
            QuickViewTokenOAuthErrorCode,
            TriggerDeviceVerificationOAuthErrorCode,
            LogoutOAuthErrorCode

        /**
         * refreshToken uses this as its path. getTokenFromAuthCode uses the same literal path, so
         * both calls post to one URL and differ only in body and response types.
         */
        const val API_PATH_OAUTH_V3_REFRESH_TOKEN = "/mobile/v3/oauth20/token"

        /**
         * These are the wire strings the server returns as error codes. The enums above reference
         * them instead of repeating the literals, so changing one here changes every enum that
         * uses it.
         */
        const val OAUTH_ERROR_CODE_GENERIC_BAD_REQUEST = "GENERIC_BAD_REQUEST"

        const val OAUTH_ERROR_CODE_INVALID_CODE_CHALLENGE_METHOD =
            "INVALID_CODE_CHALLENGE_METHOD"

        const val OAUTH_ERROR_CODE_INVALID_RESPONSE_TYPE = "INVALID_RESPONSE_TYPE"

        const val OAUTH_ERROR_CODE_INVALID_CLIENT_ID = "INVALID_CLIENT_ID"

        const val OAUTH_ERROR_CODE_MISSING_ACCESS_TOKEN = "MISSING_ACCESS_TOKEN"

        const val OAUTH_ERROR_CODE_INVALID_ACCESS_TOKEN = "INVALID_ACCESS_TOKEN"

        const val OAUTH_ERROR_CODE_EXPIRED_ACCESS_TOKEN = "EXPIRED_ACCESS_TOKEN"

        const val OAUTH_ERROR_CODE_INVALID_INSTALL_ID = "INVALID_INSTALL_ID"

        const val OAUTH_ERROR_CODE_INVALID_USER_GROUPS = "INVALID_USER_GROUPS"

        const val OAUTH_ERROR_CODE_ACC_LOCKED_ERR = "ACC_LOCKED_ERR"

        const val OAUTH_ERROR_CODE_REQ_OR_INVALID_USR_CRED_ERR = "REQ_OR_INVALID_USR_CRED_ERR"

        const val OAUTH_ERROR_CODE_PWD_EXPIRED_ERR = "PWD_EXPIRED_ERR"

        const val OAUTH_ERROR_CODE_MAC_LOCKED = "MAC_LOCKED"

        const val OAUTH_ERROR_CODE_COMP_CREDS = "COMP_CREDS"

        const val OAUTH_ERROR_CODE_TOO_MANY_REQUEST = "TOO_MANY_REQUEST"

        const val OAUTH_ERROR_CODE_INVALID_GRANT_TYPE = "INVALID_GRANT_TYPE"
        const val OAUTH_ERROR_CODE_INVALID_CODE_VERIFIER = "INVALID_CODE_VERIFIER"
        const val OAUTH_ERROR_CODE_INVALID_AUTH_CODE = "INVALID_AUTH_CODE"
        const val OAUTH_ERROR_CODE_EXPIRED_AUTH_CODE = "EXPIRED_AUTH_CODE"

        const val OAUTH_ERROR_CODE_INVALID_SCOPE = "INVALID_SCOPE"
        const val OAUTH_ERROR_CODE_INVALID_NONCE = "INVALID_NONCE"
        const val OAUTH_ERROR_CODE_INVALID_TIMESTAMP = "INVALID_TIMESTAMP"
        const val OAUTH_ERROR_CODE_UNAUTHORISED_ACTION = "UNAUTHORISED_ACTION"
        const val OAUTH_ERROR_CODE_KEY_VERIFICATION_ERR = "KEY_VERIFICATION_ERR"

        const val OAUTH_ERROR_CODE_PWD_CHANGE_POLICY_FAIL = "PWD_CHANGE_POLICY_FAIL"
        const val OAUTH_ERROR_CODE_DEVICE_IS_NOT_MFA_VERIFIED_ERR =
            "DEVICE_IS_NOT_MFA_VERIFIED_ERR"
        const val OAUTH_ERROR_CODE_UNKNOWN_STATE_ERR = "UNKNOWN_STATE_ERR"
        const val OAUTH_ERROR_CODE_EXISTING_PIN_VERIFICATION_FAILED =
            "EXISTING_PIN_VERIFICATION_FAILED"
        const val OAUTH_ERROR_CODE_MISSING_REFRESH_TOKEN = "MISSING_REFRESH_TOKEN"
        const val OAUTH_ERROR_CODE_INVALID_OR_EXPIRED_REFRESH_TOKEN =
            "INVALID_OR_EXPIRED_REFRESH_TOKEN"
        const val OAUTH_ERROR_CODE_DEVICE_NOT_FOUND = "DEVICE_NOT_FOUND"
        const val OAUTH_ERROR_CODE_INVALID_DEVICE_STATE = "INVALID_DEVICE_STATE"
        const val OAUTH_ERROR_CODE_INVALID_PIN_STATE = "INVALID_PIN_STATE"
        const val OAUTH_ERROR_CODE_ACCESS_DENIED = "ACCESS_DENIED"
        /**
         * The value ends in _ERR even though the constant name does not.
         */
        const val OAUTH_ERROR_CODE_KEY_ALREADY_REGISTERED = "KEY_ALREADY_REGISTERED_ERR"
        const val OAUTH_ERROR_CODE_GENERIC_ERROR = "GENERIC_ERROR"

        /**
         * onErrorReturn replaces an upstream error with a success that emits a Left, so the
         * returned Single does not fail for network or server errors. An exception thrown inside
         * convertErrorCodes would still reach the subscriber as an error, because onErrorReturn
         * passes on failures of its own function.
         */
        private fun <T, E : OAuthErrorCode> Single<Either<OAuthServiceError<E>, T>>.transformThrowables(
            convertErrorCodes: (OAuthErrorResponse) -> Map<E, OAuthError>
        ): Single<Either<OAuthServiceError<E>, T>> {

            return onErrorReturn { throwable ->
                when (throwable) {
                    is BusinessMacServiceThrowable -> {
                        // This safe cast yields null when macError has some other type. The elvis
                        // branch then reports UnknownServiceError, and the status code is kept
                        // only inside cause.
                        val errorCode = throwable.macError as? OAuthErrorResponse
                        errorCode?.let {
                            // For a 400 whose body lists INVALID_NONCE, this gives
                            // Left(OAuthServiceResponseError(400, convertErrorCodes(body), body,
                            // throwable)). The map's contents depend entirely on the caller's
                            // converter.
                            OAuthServiceError.OAuthServiceResponseError(
                                httpStatusCode = throwable.httpStatusCode,
                                errorCodes = convertErrorCodes(it),
                                response = it,
                                cause = throwable
                            ).left()
                        } ?: run {
                            OAuthServiceError.UnknownServiceError(cause = throwable).left()
                        }
                    }
                    is NetworkMacServiceThrowable -> {
                        // The network case carries no status code or error map, only the
                        // throwable's two strings.
                        OAuthServiceError.NetworkServiceError(
                            errorMessage = throwable.errorMessage,
                            description = throwable.description,
                            cause = throwable
                        ).left()
                    }
                    else -> {
                        // Any other throwable is kept only as cause, so callers cannot see a
                        // status code or body for it.
                        OAuthServiceError.UnknownServiceError(cause = throwable).left()
                    }
                }
            }
        }

        /**
         * The success value is wrapped in Right before transformThrowables runs, so that success
         * and the converted errors share one Either type. The cast fixes the Either's type
         * arguments to those in the return type.
         */
        fun <T, E : OAuthErrorCode> Single<T>.transformToEither(
            convertErrorCodes: (OAuthErrorResponse) -> Map<E, OAuthError>
        ): Single<Either<OAuthServiceError<E>, T>> {

            return map { it.right() as Either<OAuthServiceError<E>, T> }
                .transformThrowables(convertErrorCodes = convertErrorCodes)
        }

        /**
         * toSingle emits Right(Unit) only when the Completable completes. Its errors pass into
         * transformThrowables exactly like those of a Single.
         */
        fun <E : OAuthErrorCode> Completable.transformToEither(
            convertErrorCodes: (OAuthErrorResponse) -> Map<E, OAuthError>
        ): Single<Either<OAuthServiceError<E>, Unit>> {

            return toSingle { Either.Right(Unit) as Either<OAuthServiceError<E>, Unit> }
                .transformThrowables(convertErrorCodes = convertErrorCodes)
        }

        /**
         * This returns transform(this) for a response error and default for network or unknown
         * errors. For example, mapResponseError(false) { it.httpStatusCode == 429 } is true only
         * for a server response with status 429.
         */
        fun <T : OAuthErrorCode, R> OAuthServiceError<T>.mapResponseError(
            default: R,
            transform: (OAuthServiceError.OAuthServiceResponseError<T>) -> R
        ): R {
            return when (this) {
                is OAuthServiceError.OAuthServiceResponseError -> transform(this)
                else -> default
            }
        }
    }

    /**
     * The path comes from the companion constant instead of a literal, and this call sends no
     * mgl-mbcs-id header.
     */
    @POST(API_PATH_OAUTH_V3_REFRESH_TOKEN)
    fun refreshToken(
        @Body request: OAuthRefreshTokenRequestWrapperDto
    ): Single<OAuthRefreshTokenResponseWrapperDto>

    @POST("/mobile/v3/oauth20/authorize")
    fun authoriseRegistration(
        @Header("mgl-mbcs-id") mcbcsId: String?,
        @Body request: OAuthAuthorisationRequestWrapperDto
    ): Single<OAuthAuthorisationResponseWrapperDto>

    /**
     * This takes the same optional mgl-mbcs-id header as the other authorise and token calls.
     */
    @POST("/mobile/v3/oauth20/mac")
    fun addMac(
        @Header("mgl-mbcs-id") mcbcsId: String?,
        @Body request: OAuthAddMacWrapperDto
    ): Single<OAuthAddMacResponseWrapperDto>

    /**
     * This has the same body and response types as getTokenFromAuthCode but posts to the ntb-token
     * path.
     */
    @POST("/mobile/v3/oauth20/ntb-token")
    fun getNtbTokenFromAuthCode(
        @Header("mgl-mbcs-id") mcbcsId: String?,
        @Body request: OAuthRequestAccessTokenWrapperDto
    ): Single<OAuthAccessTokenResponseWrapperDto>

    /**
     * This is the same path as refreshToken (API_PATH_OAUTH_V3_REFRESH_TOKEN), written as a
     * literal.
     */
    @POST("/mobile/v3/oauth20/token")
    fun getTokenFromAuthCode(
        @Header("mgl-mbcs-id") mcbcsId: String?,
        @Body request: OAuthRequestAccessTokenWrapperDto
    ): Single<OAuthAccessTokenResponseWrapperDto>

    /**
     * This returns a Completable, so success carries no body. Callers turn it into Either<…, Unit>
     * through the Completable transformToEither.
     */
    @POST("/api/v1/core/device/key")
    fun registerKey(
        @Body request: RegisterKeyRequestWrapperDto
    ): Completable

    /**
     * Retrofit substitutes type into the {type} path segment and URL-encodes it by default.
     */
    @DELETE("/api/v1/core/device/key/{type}")
    fun deregisterKey(
        @Path("type") type: String
    ): Completable

    @POST("/api/v1/core/device/key/pin")
    fun changeDevicePin(
        @Body request: ChangeDevicePinRequestWrapperDto
    ): Completable

    /**
     * Returning Response<Unit> gives the caller the raw HTTP response, with status and headers,
     * instead of a parsed body. It sends the same path, headers and body as
     * triggerDeviceVerification.
     */
    @POST("/api/v1/core/device/verification")
    fun checkDeviceVerification(
        @Header("ch-device-info") token: String?,
        @Header("mgl-mbcs-id") navigation: String?,
        @Body request: OAuthDto<DeviceVerificationRequestDto>
    ): Single<Response<Unit>>

    /**
     * This is the same request as checkDeviceVerification, but here the result is the parsed
     * DeviceVerificationResponseWrapperDto rather than the raw Response.
     */
    @POST("/api/v1/core/device/verification")
    fun triggerDeviceVerification(
        @Header("ch-device-info") token: String?,
        @Header("mgl-mbcs-id") navigation: String?,
        @Body request: OAuthDto<DeviceVerificationRequestDto>
    ): Single<DeviceVerificationResponseWrapperDto>

    /**
     * This returns a Completable, so only completion or failure reaches the caller.
     */
    @POST("/api/v1/core/device/key/credentials")
    fun registerDeviceCredentials(
        @Body request: RegisterDeviceCredentialsRequestWrapperDto
    ): Completable

    /**
     * This posts to the same authorize path as authoriseRegistration, with the login request and
     * response types.
     */
    @POST("/mobile/v3/oauth20/authorize")
    fun authoriseLogin(
        @Header("mgl-mbcs-id") mcbcsId: String?,
        @Body request: OAuthAuthoriseLoginRequestWrapperDto
    ): Single<OAuthAuthoriseLoginResponseWrapperDto>


    /**
     * This call sends no mgl-mbcs-id header and returns a parsed MigrateOAuthResponseWrapperDto.
     */
    @POST("/api/v1/core/device/state/migrate")
    fun migrate(
        @Body request: MigrateOAuthRequestWrapperDto
    ): Single<MigrateOAuthResponseWrapperDto>

    /**
     * The widget-token path returns a parsed token response. This call sends no extra headers.
     */
    @POST("/mobile/v3/oauth20/widget-token")
    fun getQuickViewToken(
        @Body request: OAuthQuickViewTokenRequestWrapperDto
    ): Single<OAuthQuickViewTokenResponseWrapperDto>

    /**
     * This returns a Completable, so a successful logout yields no body.
     */
    @POST("/mobile/v3/oauth20/logout")
    fun logout(
        @Body request: LogoutRequestWrapperDto
    ): Completable
}
