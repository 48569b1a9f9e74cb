/*
 * Declares the authentication contract: login by PIN, auth code or biometrics, fetching,
 * activating and unlocking a MAC, OTP requests, password change and recovery, user and profile
 * lookups, and biometric setup. Remote-style operations use RxJava types: Completable when only
 * success or failure matters, Single for one result, and Observable for the user and authenticator
 * streams. Local checks such as isLoggedIn, isUsernameValid and the biometric flags return plain
 * values on the calling thread. BaseAuthManager implements the biometric and reset members and
 * leaves the rest to its subclasses.
 */
package app.auth3

import au.com.valrevan.repository.support.model.UserBusinessChannel
import au.com.valrevan.repository.user.model.CountryPhoneExtensionList
import au.com.valrevan.repository.user.model.PasswordState
import au.com.valrevan.repository.user.model.UserDetailsResponse
import au.com.valrevan.repository.user.model.UserProfile
import au.com.valrevan.repository.user.model.UserWrapper
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.authentication.model.AuthCodeMacDataDto
import com.valrevan.service.api.authentication.model.RecoverPasswordResultDto
import com.valrevan.service.api.model.SuccessResultDto
import com.gojuno.koptional.Optional as ApiResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthService {
    /**
     * oldPassword is nullable, so a caller may change the password without supplying the old one.
     */
    fun changePassword(newPassword: String, oldPassword: String?): Completable

    /**
     * Overrides inherit this default and cannot redeclare it, so callers that omit listenOnly
     * always pass false.
     */
    fun loginWithPin(pin: String, listenOnly: Boolean = false): Single<Boolean>

    fun loginWithAuthCode(authCode: String): Single<Boolean>

    fun loginWithBiometric(listenOnly: Boolean = false): Single<Boolean>

    /**
     * channel defaults to null, so callers may request the user without naming a channel.
     */
    fun getUser(channel: UserBusinessChannel? = null): Observable<UserWrapper>

    /**
     * The MAC comes wrapped in koptional's Optional because an RxJava 2 Single cannot emit null,
     * so an absent MAC arrives as an empty value rather than an error.
     */
    fun getMac(): Single<ApiResponse<String>>

    fun unlockMac(
            macCode: String,
            otpCode: String,
            macToken: String
    ): Completable

    fun activateMac(
            password: String,
            username: String,
            macToken: String
    ): Completable

    fun fetchMacToken(): Single<String>

    fun getUserProfile(): Single<UserProfile>

    fun getCountryPhoneExtensions(): Single<CountryPhoneExtensionList>

    fun isLoggedIn(): Boolean

    fun checkOtpUnlock(macToken: String): Single<Boolean>

    fun unlockAccount(macToken: String): Single<Boolean>

    fun isAuthenticatorEnabled(): Observable<Boolean>

    fun setAuthenticatorTutorialCompleted(completed: Boolean = true): Observable<SuccessResultDto>

    /**
     * Nullable and synchronous, so callers must handle a missing device id.
     */
    fun getDeviceId(): String?

    fun getPasswordState(): Single<PasswordState>

    fun isUsernameValid(username: String): Boolean

    fun saveUsername(username: String)

    fun forgotPassword(
            phoneNumber: String,
            mac: String,
    ): Single<RecoverPasswordResultDto>

    /**
     * The caller supplies matcher, which is applied to a UserAccount and a password string, and
     * the Boolean result comes back in the Single.
     */
    fun findMatchingAccount(
            authCode: String,
            biometricKey: String,
            matcher: (account: UserAccount, password: String) -> Boolean
    ): Single<Boolean>

    fun logout(): Completable

    fun generateOtpUnlockMac(username: String, macToken: String): Single<String>

    fun requestOtp(username: String): Completable

    fun isBiometricSupported(): Boolean

    fun isBiometricAuthenticated(): Single<Boolean>

    fun isBiometricEnrolled(): Boolean

    fun isBiometricLocked(): Boolean

    fun enableBiometric(): Completable

    fun disableBiometric(): Completable

    fun isBiometricSetUp(): Boolean

    fun isBiometricAvailable(): Boolean

    fun resetBiometric(): Completable

    fun clearCredentials(): Completable

    fun reset()

    fun getQrCodeMac(mac: String): Single<AuthCodeMacDataDto>

    fun getUserDetailsByMac(query: GraphQLQueryDto): Single<UserDetailsResponse>
}
