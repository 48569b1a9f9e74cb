/*
 * Implements ApigeeAPI by sending each call to the MockAssetLoader with a fixed path of the form
 * "ApigeeApi/<asset>", built from the companion constants. Calls returning a Single also pass the
 * expected DTO class, while the password-change calls returning Completable pass only the path. No
 * request argument is read, so each method gives the same outcome whatever it is called with. The
 * randomiser and context are held but not read by any method.
 */
package com.valrevan.service.api.mock

import android.content.Context
import com.valrevan.service.api.ApigeeAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
import com.valrevan.service.api.user.model.ChangePasswordAuthenticatorDto
import com.valrevan.service.api.user.model.ChangePasswordDto
import com.valrevan.service.api.user.model.MfaChangePasswordResponseWrapperDto
import com.valrevan.service.api.user.model.UserDetailsResponseDto
import com.valrevan.service.api.user.model.UserInfoResponseWrapperDto
import com.valrevan.service.api.user.model.ValidateEmailRequestDto
import com.valrevan.service.api.user.model.ValidateEmailResponseDto
import io.reactivex.Completable
import io.reactivex.Single
import app.mock.MockAssetLoader

class MockApigeeApi @JvmOverloads constructor(
    private val mockAssetManager: MockAssetLoader,
    private val autoValueRandomiser: AutoValueRandomiser = AutoValueRandomiser(),
    private val context: Context? = null
) : ApigeeAPI {
    /**
     * Ignores the token, device id and DTO, and uses the same "ApigeeApi/changePassword" path as
     * the three Completable password methods below.
     */
    override fun changePasswordMFA(rsaToken: String?, deviceId: String?, changePasswordDto: ChangePasswordDto): Single<MfaChangePasswordResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaChangePasswordResponseWrapperDto::class.java,
            "$FOLDER_NAME_APIGEE_API/$ASSET_FOLDER_CHANGE_PASSWORD")
    }

    override fun getUserInfo(macId: String): Single<UserInfoResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(UserInfoResponseWrapperDto::class.java,
            "$FOLDER_NAME_APIGEE_API/$ASSET_FOLDER_GET_USER_INFO")
    }

    override fun validateEmail(dto: ValidateEmailRequestDto): Single<ValidateEmailResponseDto> {
        return mockAssetManager.mockAsSingle(ValidateEmailResponseDto::class.java,
            "$FOLDER_NAME_APIGEE_API/$ASSET_FOLDER_VALIDATE_EMAIL")
    }

    override fun getUserDetailsByMac(query: GraphQLQueryDto): Single<UserDetailsResponseDto> {
        return mockAssetManager.mockAsSingle(UserDetailsResponseDto::class.java,
            "$FOLDER_NAME_APIGEE_API/$ASSET_FOLDER_GET_USER_DETAILS")
    }

    /**
     * This method, changePasswordAuthenticator and changePasswordV4 all build the identical path,
     * so one asset governs all three outcomes; their path and DTO arguments are ignored.
     */
    override fun changePassword(changePasswordDto: ChangePasswordDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_APIGEE_API/$ASSET_FOLDER_CHANGE_PASSWORD")
    }

    override fun changePasswordAuthenticator(path: String?, changePasswordDto: ChangePasswordAuthenticatorDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_APIGEE_API/$ASSET_FOLDER_CHANGE_PASSWORD")
    }

    override fun changePasswordV4(changePasswordDto: ChangePasswordDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_APIGEE_API/$ASSET_FOLDER_CHANGE_PASSWORD")
    }

    /**
     * Each asset path is FOLDER_NAME_APIGEE_API, a slash, then one ASSET_FOLDER value, e.g.
     * "ApigeeApi/getUserInfo"; these are public, so other code can build the same paths.
     */
    companion object {
        const val FOLDER_NAME_APIGEE_API = "ApigeeApi"
        const val ASSET_FOLDER_GET_USER_INFO = "getUserInfo"
        const val ASSET_FOLDER_GET_USER_DETAILS = "getUserDetailsByMac"
        const val ASSET_FOLDER_VALIDATE_EMAIL = "validateEmail"
        const val ASSET_FOLDER_CHANGE_PASSWORD = "changePassword"
    }
}
