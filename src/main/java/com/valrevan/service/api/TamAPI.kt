/*
 * Declares the Retrofit HTTP endpoints for token requests, password and passphrase recovery,
 * session logout and the OTP flows that unlock or reset a mac, each returning an RxJava Single
 * with a parsed body or a Completable that only signals success or failure. Token requests are
 * sent as form-encoded field maps, and the other calls send a JSON body or no body. The companion
 * holds the server error code strings and a few UI-side codes. It also holds an enum that wraps
 * those codes so that one value can stand for any of the OAuth error code types it implements.
 */
package com.valrevan.service.api

import com.valrevan.service.api.OAuthAPI.Companion.AddMacOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.AuthoriseLoginOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.AuthoriseRegistrationErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.ChangeDevicePinOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.DeregisterKeyOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.GetTokenFromAuthCodeErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.LogoutOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.MigrateOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.OAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.QuickViewTokenOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.RefreshTokenOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.RegisterDeviceCredentialsOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.RegisterKeyOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.TriggerDeviceVerificationOAuthErrorCode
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

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TamAPI {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL, and the version is fixed at v2 here rather than taken from a parameter. The
     * fields become the form-encoded request body.
     */
    @FormUrlEncoded
    @POST("/mobile/int/api/channel/v2/oauth20/qrtoken")
    fun authorizeUserWithQrToken(@FieldMap fields: MutableMap<String, String>): Single<AuthTokenDto>

    /**
     * The relative path is appended to the base URL, and version fills the {version} segment.
     * Retrofit leaves out a header whose value is null, so the two nullable headers are only sent
     * when a value is passed.
     */
    @FormUrlEncoded
    @POST("mobile/int/api/channel/{version}/oauth20/token")
    fun authorizeUser(
        @FieldMap fields: MutableMap<String, String>,
        @Header("mgl-mbcs-id") mbcsId: String?,
        @Header("mgl-resume-session") resumeSession: String?,
        @Path("version") version: String
    ): Single<AuthTokenDto>

    /**
     * Uses the same token endpoint as authorizeUser but adds an Authorization header, takes a
     * read-only field map and has no resume-session header.
     */
    @FormUrlEncoded
    @POST("mobile/int/api/channel/{version}/oauth20/token")
    fun authorizeUserWithAccessToken(
        @Header("Authorization") authorization: String,
        @Header("mgl-mbcs-id") mbcsId: String?,
        @FieldMap fields: Map<String, String>,
        @Path("version") version: String
    ): Single<AuthTokenDto>

    /**
     * The client header here is spelled "client_id" with an underscore, while the mac endpoints
     * below use "client-id" with a hyphen. Each name has to match what its endpoint expects, so
     * the two spellings cannot be merged blindly.
     */
    @POST("api/v1/forgotpassword")
    fun forgotPassword(
        @Header("client_id") clientId: String,
        @Body request: RecoverPasswordRequestDto
    ): Single<RecoverPasswordResultWrapperDto>

    /**
     * This is also an absolute path, so it is resolved from the host root and not from the base
     * URL path, and it needs no client or authorization header.
     */
    @POST("/api/v1/qr/mobile/registration/mac")
    fun getQRCodeMac(
        @Body request: QrAuthCodeDto
    ): Single<AuthCodeMacDataDto>

    /**
     * The trailing comma after the only parameter is allowed Kotlin syntax. The Completable
     * completes on a successful status and discards any response body.
     */
    @DELETE("api/v1/logout/sessions")
    fun deleteAllSessions(
        @Header("Authorization") authorization: String,
    ): Completable

    /**
     * Needs an Authorization header, unlike forgotPassword, and only reports success or failure.
     */
    @POST("api/v1/forgotpassword/password")
    fun setForgotPassword(
        @Header("Authorization") authorization: String,
        @Body request: RecoverPasswordSetNewPasswordRequestDto
    ): Completable

    /**
     * Sends the recovery request and ignores any response body, since the return type is a
     * Completable.
     */
    @POST("api/v1/online/user/retrievemac")
    fun recoverMac(
        @Header("client-id") clientId: String,
        @Body request: RecoverMacDto
    ): Completable

    /**
     * Returns the same result type as unlockMac, which posts to the sibling validate path. The two
     * calls are separate, and nothing in this interface enforces that one is made before the
     * other.
     */
    @POST("api/v1/online/user/unlockmac/otp/sms")
    fun generateOtpUnlockMac(
        @Header("client-id") clientId: String,
        @Body request: OtpUnlockMacDto
    ): Single<OtpUnlockMacResultDto>

    /**
     * Takes an UnlockMacDto body, whereas generateOtpUnlockMac takes an OtpUnlockMacDto.
     */
    @POST("api/v1/online/user/unlockmac/otp/validate")
    fun unlockMac(
        @Header("client-id") clientId: String,
        @Body request: UnlockMacDto
    ): Single<OtpUnlockMacResultDto>

    /**
     * macId fills the {macId} path segment, and Retrofit URL-encodes it by default. This call uses
     * the same passphrase wrapper body as validateOtp and setPassphrase.
     */
    @POST("api/v1/online/user/resetpassword/macs/{macId}/generateOTP")
    fun generateOtp(
        @Header("client-id") clientId: String,
        @Path("macId") macId: String,
        @Body details: OtpPassphraseDetailsWrapperDto
    ): Single<OtpResultWrapperDto>

    /**
     * Shares the path prefix, headers and body type with generateOtp and differs only in the final
     * segment.
     */
    @POST("api/v1/online/user/resetpassword/macs/{macId}/validateOTP")
    fun validateOtp(
        @Header("client-id") clientId: String,
        @Path("macId") macId: String,
        @Body details: OtpPassphraseDetailsWrapperDto
    ): Single<OtpResultWrapperDto>

    /**
     * Returns an AuthTokenDto, so a successful reset also yields a token. It takes the password
     * wrapper, while setPassphrase takes the passphrase wrapper.
     */
    @POST("api/v1/online/user/resetpassword/macs/{macId}/setPassword")
    fun setPassword(
        @Header("client-id") clientId: String,
        @Path("macId") macId: String,
        @Body details: OtpPasswordDetailsWrapperDto
    ): Single<AuthTokenDto>

    @POST("api/v1/online/user/resetpassword/macs/{macId}/setPassphrase")
    fun setPassphrase(
        @Header("client-id") clientId: String,
        @Path("macId") macId: String,
        @Body details: OtpPassphraseDetailsWrapperDto
    ): Single<AuthTokenDto>

    /**
     * Has the same signature as setPassword, and only the api/v2 path prefix differs. Which of the
     * two is called decides the server version used.
     */
    @POST("api/v2/online/user/resetpassword/macs/{macId}/setPassword")
    fun setPasswordV2(
        @Header("client-id") clientId: String,
        @Path("macId") macId: String,
        @Body details: OtpPasswordDetailsWrapperDto
    ): Single<AuthTokenDto>

    /**
     * Has the same signature as setPassphrase, and only the api/v2 path prefix differs.
     */
    @POST("api/v2/online/user/resetpassword/macs/{macId}/setPassphrase")
    fun setPassphraseV2(
        @Header("client-id") clientId: String,
        @Path("macId") macId: String,
        @Body details: OtpPassphraseDetailsWrapperDto
    ): Single<AuthTokenDto>

    /**
     * The constants are const vals, so they can be used in annotations and when branches, and they
     * serve as the constructor values of TamErrorEnum.
     */
    companion object {

        // Each value is the code string the server sends, and for most constants it equals the
        // name without the TAM_ERROR_ prefix.
        const val TAM_ERROR_REQ_OR_INVALID_USR_CRED_ERR = "REQ_OR_INVALID_USR_CRED_ERR"
        const val TAM_ERROR_REQ_OR_INVALID_USR_PIN_ERR = "REQ_OR_INVALID_USR_PIN_ERR"
        const val TAM_ERROR_REQ_OR_INVALID_USR_PIN_ENABLED_ERR =
            "REQ_OR_INVALID_USR_PIN_ENABLED_ERR"
        const val TAM_ERROR_DEVICE_IS_LOCKED_FOR_VERIFICATION_ERR =
            "DEVICE_IS_LOCKED_FOR_VERIFICATION_ERR"
        const val TAM_ERROR_MISMATCH_PIN_ENABLED_ERR = "MISMATCH_PIN_ENABLED_ERR"
        const val TAM_ERROR_NO_MOBILE_ACCESS_ERR = "NO_MOBILE_ACCESS_ERR"
        const val TAM_ERROR_REG_ERROR_ERR = "REG_ERROR_ERR"
        const val TAM_ERROR_ACC_LOCKED_ERR = "ACC_LOCKED_ERR"
        const val TAM_ERROR_COMP_CREDS = "COMP_CREDS"
        const val TAM_ERROR_REQ_DEV_NAME_ERR = "REQ_DEV_NAME_ERR"
        const val TAM_ERROR_UNKNOWN_STATE_ERR = "UNKNOWN_STATE_ERR"
        const val TAM_ERROR_REQ_OPERATION_ERR = "REQ_OPERATION_ERR"
        const val TAM_ERROR_AUTH_SERVICE_ERR = "AUTH_SERVICE_ERR"
        const val TAM_ERROR_REQ_MAC_VALIDATION_ERR = "REQ_MAC_VALIDATION_ERR"
        const val TAM_ERROR_REQ_PIN_VALIDATION_ERR = "REQ_PIN_VALIDATION_ERR"
        const val TAM_ERROR_REQ_INVALID_USR_NEWPIN_ERR = "REQ_INVALID_USR_NEWPIN_ERR"
        const val TAM_ERROR_REG_USER_MISMATCH = "REG_USER_MISMATCH"
        const val TAM_ERROR_PIN_ALREADY_SET_USE_RESETORVALIDATE_ERR =
            "PIN_ALREADY_SET_USE_RESETORVALIDATE_ERR"
        const val TAM_ERROR_REQ_SET_PIN_OR_VALIDATEMAC_ERR = "REQ_SET_PIN_OR_VALIDATEMAC_ERR"
        const val TAM_ERROR_PWD_CHANGE_PIN_AUTH = "PWD_CHANGE_PIN_AUTH"
        const val TAM_ERROR_PWD_CHANGE_AUTH_FAIL = "PWD_CHANGE_AUTH_FAIL"
        const val TAM_ERROR_PWD_CHANGE_MISMATCH = "PWD_CHANGE_MISMATCH"
        const val TAM_ERROR_PWD_CHANGE_POLICY_FAIL = "PWD_CHANGE_POLICY_FAIL"
        const val TAM_ERROR_PWD_EXPIRED_ERR = "PWD_EXPIRED_ERR"
        const val TAM_ERROR_INVALID_TOKEN = "INVALID_TOKEN"
        // There are two exceptions to the name rule: LOCKED_ACCOUNT_SECURITY carries
        // "MAC_LOGIN_LOCKED" and LOCKED_ACCOUNT_BUSINESS carries "MAC_LOCKED". A lookup by the
        // enum name would not find these codes.
        const val TAM_ERROR_LOCKED_ACCOUNT_SECURITY = "MAC_LOGIN_LOCKED"
        const val TAM_ERROR_LOCKED_ACCOUNT_BUSINESS = "MAC_LOCKED"
        const val TAM_ERROR_MAC_LOCKED_FRAUD = "MAC_LOCKED_FRAUD"

        // The UI codes keep the UI_ERROR_ prefix in their values, so they cannot collide with any
        // server code listed above.
        const val UI_ERROR_WEAK_PIN_REPEATED_NUMBERS = "UI_ERROR_WEAK_PIN_REPEATED_NUMBERS"
        const val UI_ERROR_WEAK_PIN_SEQUENTIAL_NUMBERS = "UI_ERROR_WEAK_PIN_SEQUENTIAL_NUMBERS"
        const val UI_ERROR_PIN_MISMATCH = "UI_ERROR_PIN_MISMATCH"

        // The enum implements fourteen error code interfaces, so any constant can be passed or
        // returned wherever one of those types is expected. The overridden code property holds the
        // string that is compared with server or UI codes.
        enum class TamErrorEnum(override val code: String) :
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
            LogoutOAuthErrorCode {
            /**
             * The declaration order of the entries sets their ordinal values, so reordering them
             * changes ordinal-based comparisons and any persisted ordinals.
             */
            REQ_OR_INVALID_USR_CRED_ERR(TAM_ERROR_REQ_OR_INVALID_USR_CRED_ERR),
            REQ_OR_INVALID_USR_PIN_ERR(TAM_ERROR_REQ_OR_INVALID_USR_PIN_ERR),
            REQ_OR_INVALID_USR_PIN_ENABLED_ERR(TAM_ERROR_REQ_OR_INVALID_USR_PIN_ENABLED_ERR),
            DEVICE_IS_LOCKED_FOR_VERIFICATION_ERR(TAM_ERROR_DEVICE_IS_LOCKED_FOR_VERIFICATION_ERR),
            MISMATCH_PIN_ENABLED_ERR(TAM_ERROR_MISMATCH_PIN_ENABLED_ERR),
            NO_MOBILE_ACCESS_ERR(TAM_ERROR_NO_MOBILE_ACCESS_ERR),
            REG_ERROR_ERR(TAM_ERROR_REG_ERROR_ERR),
            ACC_LOCKED_ERR(TAM_ERROR_ACC_LOCKED_ERR),

            COMP_CREDS(TAM_ERROR_COMP_CREDS),
            REQ_DEV_NAME_ERR(TAM_ERROR_REQ_DEV_NAME_ERR),
            UNKNOWN_STATE_ERR(TAM_ERROR_UNKNOWN_STATE_ERR),
            REQ_OPERATION_ERR(TAM_ERROR_REQ_OPERATION_ERR),
            AUTH_SERVICE_ERR(TAM_ERROR_AUTH_SERVICE_ERR),
            REQ_MAC_VALIDATION_ERR(TAM_ERROR_REQ_MAC_VALIDATION_ERR),
            REQ_PIN_VALIDATION_ERR(TAM_ERROR_REQ_PIN_VALIDATION_ERR),
            REQ_INVALID_USR_NEWPIN_ERR(TAM_ERROR_REQ_INVALID_USR_NEWPIN_ERR),
            REG_USER_MISMATCH(TAM_ERROR_REG_USER_MISMATCH),
            PIN_ALREADY_SET_USE_RESETORVALIDATE_ERR(
                TAM_ERROR_PIN_ALREADY_SET_USE_RESETORVALIDATE_ERR
            ),
            REQ_SET_PIN_OR_VALIDATEMAC_ERR(TAM_ERROR_REQ_SET_PIN_OR_VALIDATEMAC_ERR),
            PWD_CHANGE_PIN_AUTH(TAM_ERROR_PWD_CHANGE_PIN_AUTH),
            PWD_CHANGE_AUTH_FAIL(TAM_ERROR_PWD_CHANGE_AUTH_FAIL),
            PWD_CHANGE_MISMATCH(TAM_ERROR_PWD_CHANGE_MISMATCH),
            PWD_CHANGE_POLICY_FAIL(TAM_ERROR_PWD_CHANGE_POLICY_FAIL),
            PWD_EXPIRED_ERR(TAM_ERROR_PWD_EXPIRED_ERR),

            INVALID_TOKEN(TAM_ERROR_INVALID_TOKEN),
            /**
             * The entry names differ from their strings here, for example LOCKED_ACCOUNT_SECURITY
             * has the code "MAC_LOGIN_LOCKED".
             */
            LOCKED_ACCOUNT_SECURITY(TAM_ERROR_LOCKED_ACCOUNT_SECURITY),
            LOCKED_ACCOUNT_BUSINESS(TAM_ERROR_LOCKED_ACCOUNT_BUSINESS),
            MAC_LOCKED_FRAUD(TAM_ERROR_MAC_LOCKED_FRAUD),

            /**
             * The enum names drop the UI_ERROR_ prefix, so WEAK_PIN_REPEATED_NUMBERS has the code
             * "UI_ERROR_WEAK_PIN_REPEATED_NUMBERS".
             */
            WEAK_PIN_REPEATED_NUMBERS(UI_ERROR_WEAK_PIN_REPEATED_NUMBERS),
            WEAK_PIN_SEQUENTIAL_NUMBERS(UI_ERROR_WEAK_PIN_SEQUENTIAL_NUMBERS),
            PIN_MISMATCH(UI_ERROR_PIN_MISMATCH)
        }
    }
}
