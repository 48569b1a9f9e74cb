/*
 * Replaces the login, OTP, QR code, password and MAC recovery endpoints of TamAPI with responses
 * read through MockAssetLoader. Most methods map to one fixed folder, TamApi/<operation folder>.
 * The three authorize methods instead pick a subfolder under TamApi/authorizeUser from the
 * "operation" entry of their parameter map, so different login steps can return different tokens.
 * Completion-only calls go through mockAsCompletable and the rest through mockAsSingle with their
 * response class. Apart from that map entry no argument affects the result, and the class keeps no
 * state between calls.
 */
package com.valrevan.service.api.mock

import app.mock.MockAssetLoader
import com.valrevan.service.api.TamAPI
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
import retrofit2.http.FieldMap
import retrofit2.http.Header
import java.io.FileNotFoundException

/**
 * The loader is the only source of every response.
 */
class MockTamApi(private val mMockAssetManager: MockAssetLoader) : TamAPI {

    /**
     * Folder names under FOLDER_NAME_TAM_API; the authorize methods have no constant and build
     * their authorizeUser path inline.
     */
    companion object {

        const val FOLDER_NAME_TAM_API = "TamApi"
        const val FOLDER_NAME_FORGOT_PASSWORD = "forgotPassword"
        const val FOLDER_NAME_GENERATE_OTP = "generateOtp"
        const val FOLDER_NAME_SET_PASSWORD = "setPassword"
        const val FOLDER_NAME_DELETE_ALL_SESSIONS = "deleteAllSessions"
        const val FOLDER_NAME_GET_QR_CODE_MAC = "getQRCodeMac"
        const val FOLDER_NAME_GENERATE_OTP_UNLOCK_MAC = "generateOtpUnlockMac"
        const val FOLDER_NAME_SET_PASSPHRASE = "setPassphrase"
        const val FOLDER_NAME_VALIDATE_OTP = "validateOtp"
        const val FOLDER_NAME_UNLOCK_MAC = "unlockMac"
        const val FOLDER_NAME_SET_FORGOT_PASSWORD = "setForgotPassword"
        const val FOLDER_NAME_RECOVER_MAC = "recoverMac"

    }

    /// LOGIN IMPLEMENTATION ///

    override fun authorizeUser(
        @FieldMap params: MutableMap<String, String>,
        @Header("mgl-mbcs-id") mblsId: String?,
        @Header("mgl-resume-session") resumeSession: String?,
        versionApi: String): Single<AuthTokenDto> {

        // A missing "operation" key is reported through the returned Single as a
        // FileNotFoundException, so the loader is not called and subscribers see an error signal
        // rather than a thrown exception.
        val operation = params["operation"] ?: return Single.error(FileNotFoundException("Operation not provided in params"))

        // The operation value is inserted unchanged: params holding operation=abc resolve to
        // TamApi/authorizeUser/abc, and a value containing a slash addresses a nested folder.
        return mMockAssetManager.mockAsSingle(
            AuthTokenDto::class.java, "$FOLDER_NAME_TAM_API/authorizeUser/$operation")

    }

    /**
     * Uses the same lookup as authorizeUser, so a QR login and a password login with equal
     * operation values read the same asset.
     */
    override fun authorizeUserWithQrToken(params: MutableMap<String, String>)
        : Single<AuthTokenDto> {

        val operation = params["operation"] ?: return Single.error(FileNotFoundException("Operation not provided in params"))

        return mMockAssetManager.mockAsSingle(
            AuthTokenDto::class.java, "$FOLDER_NAME_TAM_API/authorizeUser/$operation")

    }

    override fun authorizeUserWithAccessToken(
        accessToken: String,
        @Header("mgl-mbcs-id") mblsId: String?,
        params: Map<String, String>,
        versionApi: String): Single<AuthTokenDto> {

        // accessToken, the mbcs id and versionApi do not affect the path; only the operation entry
        // does.
        val operation = params["operation"] ?: return Single.error(FileNotFoundException("Operation not provided in params"))

        return mMockAssetManager.mockAsSingle(
            AuthTokenDto::class.java, "$FOLDER_NAME_TAM_API/authorizeUser/$operation")

    }

    //// OTP IMPLEMENTATION  ////

    override fun forgotPassword(clientId: String, recoverPasswordDto: RecoverPasswordRequestDto): Single<RecoverPasswordResultWrapperDto> {

        // clientId and the recovery request are not read, so every forgot-password attempt reads
        // the forgotPassword folder.
        return mMockAssetManager.mockAsSingle(
            RecoverPasswordResultWrapperDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_FORGOT_PASSWORD")

    }

    /**
     * generateOtp and validateOtp return the same type from separate folders, so the generated and
     * validated results can differ.
     */
    override fun generateOtp(clientId: String, id: String, otpDetailsDto: OtpPassphraseDetailsWrapperDto): Single<OtpResultWrapperDto> {

        return mMockAssetManager.mockAsSingle(
            OtpResultWrapperDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_GENERATE_OTP")

    }

    /**
     * setPassword and setPasswordV2 share the setPassword folder, so both versions return the
     * token from the same asset.
     */
    override fun setPassword(clientId: String, macId: String, otpDetailsDto: OtpPasswordDetailsWrapperDto): Single<AuthTokenDto> {

        return mMockAssetManager.mockAsSingle(
            AuthTokenDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_SET_PASSWORD")

    }

    override fun setPasswordV2(clientId: String, macId: String, otpDetailsDto: OtpPasswordDetailsWrapperDto): Single<AuthTokenDto> {

        return mMockAssetManager.mockAsSingle(
            AuthTokenDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_SET_PASSWORD")

    }

    /**
     * The access token is not checked; the outcome comes only from the deleteAllSessions asset.
     */
    override fun deleteAllSessions(accessToken: String): Completable {

        return mMockAssetManager.mockAsCompletable("$FOLDER_NAME_TAM_API/$FOLDER_NAME_DELETE_ALL_SESSIONS")
    }

    ///QR CODE   IMPLEMENTATION ///
    override fun getQRCodeMac(qrAuthCodeDto: QrAuthCodeDto): Single<AuthCodeMacDataDto> {

        // The QR auth code is not read; every scan resolves to TamApi/getQRCodeMac.
        return mMockAssetManager.mockAsSingle(
            AuthCodeMacDataDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_GET_QR_CODE_MAC")

    }

    /**
     * generateOtpUnlockMac and unlockMac both return OtpUnlockMacResultDto but read distinct
     * folders, so each step can be given its own result.
     */
    override fun generateOtpUnlockMac(clientId: String, otpDetailsDto: OtpUnlockMacDto): Single<OtpUnlockMacResultDto> {

        return mMockAssetManager.mockAsSingle(
            OtpUnlockMacResultDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_GENERATE_OTP_UNLOCK_MAC")

    }

    /**
     * setPassphrase and setPassphraseV2 read the same setPassphrase folder, so both versions yield
     * the same asset's token.
     */
    override fun setPassphrase(clientId: String, macId: String, otpDetailsDto: OtpPassphraseDetailsWrapperDto): Single<AuthTokenDto> {

        return mMockAssetManager.mockAsSingle(
            AuthTokenDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_SET_PASSPHRASE")
    }

    override fun setPassphraseV2(clientId: String, macId: String, otpDetailsDto: OtpPassphraseDetailsWrapperDto): Single<AuthTokenDto> {

        return mMockAssetManager.mockAsSingle(
            AuthTokenDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_SET_PASSPHRASE")
    }

    /**
     * macId and the OTP details are not compared against anything; validation succeeds or fails
     * only as the validateOtp asset yields.
     */
    override fun validateOtp(clientId: String, macId: String, otpDetailsDto: OtpPassphraseDetailsWrapperDto): Single<OtpResultWrapperDto> {

        return mMockAssetManager.mockAsSingle(
            OtpResultWrapperDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_VALIDATE_OTP")
    }

    override fun unlockMac(clientId: String, otpDetailsDto: UnlockMacDto): Single<OtpUnlockMacResultDto> {

        return mMockAssetManager.mockAsSingle(
            OtpUnlockMacResultDto::class.java, "$FOLDER_NAME_TAM_API/$FOLDER_NAME_UNLOCK_MAC")
    }

    //PASSWORD
    override fun setForgotPassword(accessToken: String, newPasswordDto: RecoverPasswordSetNewPasswordRequestDto): Completable {

        // The access token and new password are not read; completion comes from the
        // setForgotPassword asset.
        return mMockAssetManager.mockAsCompletable("$FOLDER_NAME_TAM_API/$FOLDER_NAME_SET_FORGOT_PASSWORD")
    }

    //RECOVER MAC
    override fun recoverMac(clientId: String, recoverMacDto: RecoverMacDto): Completable {

        // clientId and recoverMacDto do not reach the loader; only the recoverMac folder selects
        // the asset.
        return mMockAssetManager.mockAsCompletable("$FOLDER_NAME_TAM_API/$FOLDER_NAME_RECOVER_MAC")
    }
}
