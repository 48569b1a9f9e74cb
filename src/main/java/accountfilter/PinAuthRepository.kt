/*
 * Checks a PIN against the value held in encrypted storage under the "pin" key and, when the check
 * succeeds, stores tokens through the session manager. loginWithPin reads that value reactively
 * through pinStorage and compares it with the PIN it is given. setPin, unlockAccount and
 * checkOtpUnlock all share a single match check, encryptedRepository3.matches. loginWithBiometric
 * succeeds without a check. Each Single or Completable built here is subscribed on the default
 * scheduler of requestScheduler3. isLoggedIn reports only whether any PIN is stored.
 */
package accountfilter

import app.auth3.BaseAuthManager
import app.biometric2.BiometricManager
import app.cache.Cache
import app.environment.AuthSessionManager
import analytics.NavigationController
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
import app.payment2.AppException
import app.payment2.ObservableStore
import app.payment2.SchedulerSource
import encrypted.storage.EncryptedRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import com.gojuno.koptional.Optional as ApiResponse

class PinAuthRepository(
    private val encryptedRepository3: EncryptedRepository,
    private val cache3: Cache,
    private val sessionManager: AuthSessionManager,
    private val requestScheduler3: SchedulerSource,
    biometricManager: BiometricManager
) : BaseAuthManager(biometricManager, requestScheduler3, encryptedRepository3, cache3) {

    /**
     * Reactive view over the same encrypted repository that getStoredPin reads directly, so both
     * see the same "pin" entry.
     */
    private val pinStorage = ObservableStore(encryptedRepository3)


    /**
     * Yields null when nothing is stored under "pin"; isLoggedIn depends on that null.
     */
    fun getStoredPin(): String? =
        encryptedRepository3.getObject(String::class.java, "pin")

    /**
     * Token-storing callbacks below go through this accessor rather than the field, so they all
     * use the injected session manager.
     */
    fun getSessionManager(): AuthSessionManager {
        return sessionManager
    }

    override fun isBiometricAuthenticated(): Single<Boolean> {
        throw UnsupportedOperationException()
    }

    override fun loginWithPin(pin: String, rememberPin: Boolean): Single<Boolean> {
        // This runs when loginWithPin is called, not when the returned Single is subscribed, so it
        // happens even for a wrong PIN or an unsubscribed Single.
        NavigationController.onLogin()
        // firstOrError takes only the first stored value, so the Single finishes instead of
        // following later changes; if the source completes without emitting, the Single fails with
        // NoSuchElementException.
        return pinStorage.getOrDefault(String::class.java, "pin", "")
            .firstOrError()
            .flatMap {
                // Exact string equality; for example, a stored "1234" matches only "1234", not "
                // 1234".
                if (it == pin) {
                    Single.just(true)
                } else {
                    // Failing here skips the doOnSuccess below, so no tokens are stored for a
                    // mismatched PIN.
                    Single.error(AppException("You have entered an invalid PIN. Please try again."))
                }
            }
            .doOnSuccess { getSessionManager().storeTokens("token", "token", "setPin")  }
            .subscribeOn(requestScheduler3.getDefaultScheduler())
    }

    override fun forgotPassword(
        phoneNumber: String,
        mac: String
    ): Single<RecoverPasswordResultDto> {
        throw UnsupportedOperationException()
    }

    override fun logout(): Completable {
        // Completes at once without clearing the stored PIN or the session.
        return Completable.complete()
            .subscribeOn(requestScheduler3.getDefaultScheduler())
    }

    override fun generateOtpUnlockMac(phoneNumber: String, mac: String): Single<String> {
        throw UnsupportedOperationException()
    }

    override fun getMac(): Single<ApiResponse<String>> {
        throw UnsupportedOperationException()
    }

    override fun getQrCodeMac(authCode: String): Single<AuthCodeMacDataDto> {
        throw UnsupportedOperationException()
    }

    override fun getUserDetailsByMac(query: GraphQLQueryDto): Single<UserDetailsResponse> {
        throw UnsupportedOperationException()
    }

    override fun getUserProfile(): Single<UserProfile> {
        throw UnsupportedOperationException()
    }

    override fun findMatchingAccount(
        mac: String,
        password: String,
        predicatePreExistingAccount: (UserAccount, String) -> Boolean,
    ): Single<Boolean> {
        throw UnsupportedOperationException()
    }

    override fun saveUsername(status: String) {
        throw UnsupportedOperationException()
    }

    override fun setAuthenticatorTutorialCompleted(completed: Boolean): Observable<SuccessResultDto> {
        throw UnsupportedOperationException()
    }

    override fun getUser(businessChannel: UserBusinessChannel?): Observable<UserWrapper> {
        throw UnsupportedOperationException()
    }


    override fun isUsernameValid(userTwoFaStatus: String): Boolean {
        throw UnsupportedOperationException()
    }

    override fun loginWithAuthCode(authCode: String): Single<Boolean> {
        throw UnsupportedOperationException()
    }

    override fun getCountryPhoneExtensions(): Single<CountryPhoneExtensionList> {
        throw UnsupportedOperationException()
    }

    override fun unlockAccount(newPin: String): Single<Boolean> {
        // Emits the same match result as setPin for newPin and stores tokens in the same way.
        return setPin(newPin)
    }

    override fun requestOtp(newPassword: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun isAuthenticatorEnabled(): Observable<Boolean> {
        throw UnsupportedOperationException()
    }

    override fun clearCredentials(): Completable {
        throw UnsupportedOperationException()
    }

    fun setPin(pin: String): Single<Boolean> {
        // defer delays the matches lookup until subscription, so it runs on the scheduler from
        // subscribeOn rather than on the caller's thread.
        return Single.defer {
            // A false match is still a successful emission, so the following doOnSuccess stores
            // tokens for both true and false results.
            Single.just(encryptedRepository3.matches("pin", pin))
        }
            .doOnSuccess { getSessionManager().storeTokens("token", "token", "setPin")  }
            .subscribeOn(requestScheduler3.getDefaultScheduler())
    }


    override fun loginWithBiometric(rememberPin: Boolean): Single<Boolean> {
        // Emits true without consulting storage, then stores tokens like the PIN paths.
        return Single.just(true)
            .doOnSuccess { getSessionManager().storeTokens("token", "token", "setPin")  }
            .subscribeOn(requestScheduler3.getDefaultScheduler())
    }

    /**
     * macToken is passed to setPin as the value to match against the stored "pin" entry.
     */
    override fun checkOtpUnlock(macToken: String): Single<Boolean> = setPin(macToken)

    override fun unlockMac(challengeId: String, mac: String, otpCode: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun getDeviceId(): String {
        throw UnsupportedOperationException()
    }

    override fun activateMac(
            userName: String,
            dateOfBirth: String,
            email: String
    ): Completable {
        throw UnsupportedOperationException()
    }

    override fun fetchMacToken(): Single<String> {
        throw UnsupportedOperationException()
    }


    override fun changePassword(newPassword: String, oldPassword: String?): Completable {
        throw UnsupportedOperationException()
    }

    override fun isLoggedIn(): Boolean {
        // True whenever any value is stored under "pin", whatever that value is.
        return getStoredPin() != null
    }

    override fun getPasswordState(): Single<PasswordState> {
        throw UnsupportedOperationException()
    }


    companion object
}
