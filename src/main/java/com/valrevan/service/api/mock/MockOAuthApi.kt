/*
 * Stands in for the OAuth and device-management endpoints of OAuthAPI by answering each call from
 * a bundled mock asset instead of the network. Every method builds a path of the form
 * OAuthApi/<operation folder> from the companion constants and hands it to the shared
 * MockAssetLoader. Calls that return a body use mockAsSingle with the expected response class, and
 * calls that only signal completion use mockAsCompletable. No method reads its arguments and the
 * class keeps no state of its own, so calls can be made in any order.
 */
package com.valrevan.service.api.mock

import app.mock.MockAssetLoader
import com.valrevan.service.api.OAuthAPI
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
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.Unit
import retrofit2.Response

/**
 * Holds only the loader; every response this class produces comes from it, so swapping the loader
 * changes all answers at once.
 */
class MockOAuthApi(private val mockAssetManager: MockAssetLoader) : OAuthAPI {

    /**
     * Folder names joined as FOLDER_NAME_OAUTH_API/<operation>; each must match a folder in the
     * mock assets, and the public ones can be referenced from outside this class, so renaming them
     * reaches beyond this file.
     */
    companion object {

        /**
         * Root folder that prefixes every path built here.
         */
        const val FOLDER_NAME_OAUTH_API = "OAuthApi"

        const val FOLDER_NAME_GET_TOKEN_FROM_AUTH_CODE = "getTokenFromAuthCode"
        const val FOLDER_NAME_GET_NTB_TOKEN_FROM_AUTH_CODE = "getNtbTokenFromAuthCode"
        const val FOLDER_NAME_AUTHORISE_REGISTRATION = "authoriseRegistration"
        const val FOLDER_GET_REFRESH_TOKEN = "refreshToken"
        private const val FOLDER_CHANGE_DEVICE_PIN = "changeDevicePin"
        private const val FOLDER_REGISTER_DEVICE_CREDENTIALS = "registerDeviceCredentials"
        const val FOLDER_AUTHORISE_LOGIN = "authoriseLogin"
        const val FOLDER_ADD_MAC = "addMac"
        private const val FOLDER_MIGRATE = "migrateOAuth"
        private const val FOLDER_REGISTER_KEY = "registerKey"
        private const val FOLDER_DEREGISTER_KEY = "deregisterKey"
        private const val FOLDER_TRIGGER_DEVICE_VERIFICATION = "triggerDeviceVerification"
        private const val FOLDER_CHECK_DEVICE_VERIFICATION = "checkDeviceVerification"
        private const val FOLDER_GET_QUICK_VIEW_TOKEN = "getQuickViewToken"
        private const val FOLDER_LOGOUT = "logout"
    }


    /**
     * Neither the trace header nor the request body affects the result: the path is always
     * OAuthApi/getTokenFromAuthCode, so every auth code reads the same asset path.
     */
    override fun getTokenFromAuthCode(traceParent: String?,
                                      requestAccessTokenDto: OAuthRequestAccessTokenWrapperDto): Single<OAuthAccessTokenResponseWrapperDto> {

        return mockAssetManager.mockAsSingle(OAuthAccessTokenResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_NAME_GET_TOKEN_FROM_AUTH_CODE", null, null)

    }

    /**
     * Returns the same response type as getTokenFromAuthCode but reads its own
     * getNtbTokenFromAuthCode folder, so the two flows can be given different canned tokens.
     */
    override fun getNtbTokenFromAuthCode(traceParent: String?,
                                         requestAccessTokenDto: OAuthRequestAccessTokenWrapperDto): Single<OAuthAccessTokenResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(OAuthAccessTokenResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_NAME_GET_NTB_TOKEN_FROM_AUTH_CODE", null, null)
    }

    override fun authoriseRegistration(traceParent: String?,
                                       authorizationDto: OAuthAuthorisationRequestWrapperDto): Single<OAuthAuthorisationResponseWrapperDto> {

        return mockAssetManager.mockAsSingle(OAuthAuthorisationResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_NAME_AUTHORISE_REGISTRATION", null, null)

    }

    /**
     * The token carried in requestDto is not read; the folder comes from FOLDER_GET_REFRESH_TOKEN,
     * whose value is refreshToken.
     */
    override fun refreshToken(requestDto: OAuthRefreshTokenRequestWrapperDto): Single<OAuthRefreshTokenResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(OAuthRefreshTokenResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_GET_REFRESH_TOKEN", null, null)
    }

    /**
     * Completable calls pass only the path and no response class, because no body is returned.
     */
    override fun changeDevicePin(changeDevicePinRequestWrapperDto: ChangeDevicePinRequestWrapperDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_OAUTH_API/$FOLDER_CHANGE_DEVICE_PIN")
    }

    override fun registerDeviceCredentials(
        body: RegisterDeviceCredentialsRequestWrapperDto,
    ): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_OAUTH_API/$FOLDER_REGISTER_DEVICE_CREDENTIALS")
    }

    override fun authoriseLogin(traceParent: String?,
                                authoriseLoginDto: OAuthAuthoriseLoginRequestWrapperDto): Single<OAuthAuthoriseLoginResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(OAuthAuthoriseLoginResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_AUTHORISE_LOGIN", null, null)
    }

    override fun addMac(traceParent: String?,
                        addMacDto: OAuthAddMacWrapperDto): Single<OAuthAddMacResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(OAuthAddMacResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_ADD_MAC", null, null)
    }

    /**
     * Unlike most Single calls here, migrate takes no trace header; its folder constant is
     * private, so only this class names it.
     */
    override fun migrate(body: MigrateOAuthRequestWrapperDto): Single<MigrateOAuthResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(MigrateOAuthResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_MIGRATE", null, null)
    }

    override fun registerKey(registerKeyRequestWrapperDto: RegisterKeyRequestWrapperDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_OAUTH_API/$FOLDER_REGISTER_KEY")
    }

    /**
     * The type argument does not select a folder, so deregistering any key type reads the same
     * deregisterKey asset.
     */
    override fun deregisterKey(type: String): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_OAUTH_API/$FOLDER_DEREGISTER_KEY")
    }

    /**
     * None of traceParent, correlationId or requestDto reach the loader; only
     * FOLDER_TRIGGER_DEVICE_VERIFICATION chooses the asset.
     */
    override fun triggerDeviceVerification(traceParent: String?,
                                           correlationId: String?,
                                           requestDto: OAuthDto<DeviceVerificationRequestDto>): Single<DeviceVerificationResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(DeviceVerificationResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_TRIGGER_DEVICE_VERIFICATION", null, null)
    }

    /**
     * Takes the same request shape as triggerDeviceVerification but reads the
     * checkDeviceVerification folder, and the caller receives a Response wrapper rather than a
     * DTO.
     */
    override fun checkDeviceVerification(traceParent: String?,
                                         correlationId: String?,
                                         requestDto: OAuthDto<DeviceVerificationRequestDto>): Single<Response<Unit>> {
        // A class literal cannot carry the Unit type argument, so the asset is requested as plain
        // Response and the Unit body type comes only from the declared return type.
        return mockAssetManager.mockAsSingle(Response::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_CHECK_DEVICE_VERIFICATION", null, null) as Single<Response<Unit>>
    }

    /**
     * The quick view token request is not read; the asset path is fixed at
     * OAuthApi/getQuickViewToken.
     */
    override fun getQuickViewToken(requestDto: OAuthQuickViewTokenRequestWrapperDto): Single<OAuthQuickViewTokenResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(OAuthQuickViewTokenResponseWrapperDto::class.java,
            "$FOLDER_NAME_OAUTH_API/$FOLDER_GET_QUICK_VIEW_TOKEN", null, null)
    }

    /**
     * Completes from the logout asset regardless of the request wrapper; nothing is cleared here
     * because this class holds no session state.
     */
    override fun logout(requestWrapperDto: LogoutRequestWrapperDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_OAUTH_API/$FOLDER_LOGOUT")
    }
}
