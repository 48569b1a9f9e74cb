/*
 * Handles sign-in, session tokens and user data against a remote authentication and user service,
 * and keeps the results in local stores. Each login flow reads a token from the session manager
 * and calls the authentication service. A chain of doOnSuccess steps then stores tokens, pin, 2FA
 * status and account details before mapping the response to true, and mapLoginError turns service
 * errors into app-specific throwables. User, status and profile reads try an in-memory cache
 * first, then an encrypted observable store, then the network, with profile image and preferred
 * name overlaid from preferences. Construction migrates legacy per-mac keys before any other call
 * can run.
 */
package app.auth3

import android.content.Context

import au.com.valrevan.repository.mbankingmacuseraccount.model.MBankingMacUserAccountEnvironment
import au.com.valrevan.repository.ntb.model.toNtbTokenDetails
import au.com.valrevan.repository.support.model.UserBusinessChannel
import au.com.valrevan.repository.user.model.CountryPhoneExtensionList
import au.com.valrevan.repository.user.model.PasswordState
import au.com.valrevan.repository.user.model.RelatedUsers
import au.com.valrevan.repository.user.model.User
import au.com.valrevan.repository.user.model.UserDetailsResponse
import au.com.valrevan.repository.user.model.UserProfile
import au.com.valrevan.repository.user.model.UserWrapper
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.utils.UtilsMarker

import app.cache.Cache
import app.cache.CacheObservables
import app.cache.RequestCodeResolver

import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.TamErrorConverter
import com.valrevan.service.api.authentication.AuthenticationService
import com.valrevan.service.api.authentication.model.AuthCodeMacDataDto
import com.valrevan.service.api.authentication.model.AuthTokenDto
import com.valrevan.service.api.authentication.model.RecoverPasswordResultDto
import com.valrevan.service.api.exception.AccountLockedThrowable
import com.valrevan.service.api.exception.OnSessionCorruptedThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import com.valrevan.service.api.model.SuccessResultDto
import com.valrevan.service.api.preference.model.AuthenticatorOnboardingDto
import com.valrevan.service.api.preference.model.MboPreferredNameDto
import com.valrevan.service.api.preference.model.MboProfileImageDto
import com.valrevan.service.api.preference.model.PreferredNameDto
import com.valrevan.service.api.preference.model.ProfileImageDto
import com.valrevan.service.api.user.UserService
import com.valrevan.service.api.user.model.UserStatusDto

import app.payment2.ClusterRequest
import app.payment2.SettingsStore
import com.valrevan.service.api.exception.MacServiceThrowable as MacThrowable
import app.payment2.ObservableStore
import app.payment2.PrimitiveConfigStore
import app.payment2.SchedulerSource
import app.payment2.firstNonNullOrError
import app.payment2.takeFirstValidOrError

import encrypted.storage.EncryptedRepository
import app.mfa.repository.ActivityChallenge

import analytics2.AnalyticsTracker

import app.provider.Serializer
import app.preference.PreferenceRepository
import app.useraccount.UserAccountRepository
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.environment.NtbTokenCallback
import app.rx.justSingle
import app.rx.toOptionalObservable
import app.rx.toOptionalSingle
import app.biometric2.BiometricManager
import mappers.UserMapper
import mappers.UserProfileMapper
import app.authorisation.AuthorisationRepository
import app.errors.NewPasswordRequiredThrowable
import logging.logError
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import app.resources.R

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

import timber.log.Timber

/**
 * Abstract subclass of BaseAuthManager. getSavedPin, isPinEmpty and getUserCachedOnly are open, so
 * a subclass can change how mapLoginError chooses between a corrupted session and a new-password
 * prompt, and where cached users come from.
 */
abstract class UserRepositoryImpl(
    private val context: Context,
    private val serializer: Serializer,
    private val ioScheduler: Scheduler,
    protected val mUserService: UserService,
    private val authenticationService: AuthenticationService,
    private val mPreferencesRepository: PreferenceRepository,
    private val mUserAccountRepository: UserAccountRepository,
    authorisationRepository: AuthorisationRepository?,
    private val macUserAccountEnvironment: MBankingMacUserAccountEnvironment?,
    userWatchListService: UserWatchListService?,
    private val analytics: AnalyticsTracker,
    private val mRepository: PrimitiveConfigStore,
    private val mEncryptedRepository: EncryptedRepository,
    private val mCache: Cache,
    private val sessionManager: AuthSessionManager,
    protected val requestScheduler: SchedulerSource,
    private val mUserProperties: AccountsListener,
    private val cacheTimeout: Long,
    private val mMockEnvironment: AppEnvironment,
    protected val mFeatureFlagManager: SettingsStore,
    private val mCacheDependencyManager: RequestCodeResolver,
    private val clientId: String?,
    private val clusterRequest: ClusterRequest,
    protected val commonPasswordFlagName: String,
    private val ntbEnabled: Boolean,
    private val systemTimeProvider: UtilsMarker,
    private val promptAuthenticatorFrequency: String,
    biometricManager: BiometricManager
  ) : BaseAuthManager(biometricManager, requestScheduler, mEncryptedRepository, mCache) {

    /**
     * First cache layer. getUserProfile, getUserStatus, fetchUser and getUserCachedOnly read it
     * first, and remote successes are written back through valueConsumer under the same key.
     */
    val cacheObservables = CacheObservables(mCache)
    /**
     * Second layer, backed by the encrypted repository. Only fetchUser writes to it, through
     * consumerFor, and both fetchUser and getUserCachedOnly read it when the in-memory layer is
     * checked first.
     */
    private val observableStore: ObservableStore = ObservableStore(mEncryptedRepository)

    /**
     * A missing environment counts as disabled. When true, the 2FA status is not persisted,
     * fetchMacToken answers UNKNOWN, loginWithBiometric fails at once and getUser does not update
     * the stored account.
     */
    private val oauthV3Enabled = macUserAccountEnvironment?.isOAuthV3Enabled ?: false

    init {
        // Property initialisers above run before this block, so oauthV3Enabled and the stores
        // already exist. The migration finishes during construction, before any login reads
        // pin_enabled or the device id.
        migrateLegacyMacData(sessionManager, mEncryptedRepository, mRepository)
    }

    // Moves the values stored under the legacy per-mac keys to the current keys.
    private fun migrateLegacyMacData(
        sessionManager: AuthSessionManager,
        encryptedRepository: EncryptedRepository,
        repository: PrimitiveConfigStore
    ) {
        // A stored "mac" entry marks data that has not been migrated. It is removed first, so
        // later constructions skip the whole block.
        val storedMac = encryptedRepository.read("mac")
        if (storedMac != null) {
            encryptedRepository.remove("mac")
            // For a stored mac X, the flag under "X-pin_enabled" (false if absent) is moved to the
            // plain "pin_enabled" key. getFlag is called with the value here, as in enablePin, to
            // put it under the new key.
            val pinEnabled = repository.getBooleanOrDefault("$storedMac-pin_enabled", false)
            repository.remove("$storedMac-pin_enabled")
            repository.getFlag("pin_enabled", pinEnabled)
            // The legacy prefixed refresh token is removed and its value handed to setDeviceId.
            val refreshToken = encryptedRepository.readOrDefault("$storedMac-refresh_token", "")
            encryptedRepository.remove("$storedMac-refresh_token")
            sessionManager.setDeviceId(refreshToken)
        }
    }

    /**
     * Fallback user stamped with the current time. fetchUser returns it when the network fails,
     * and getUserCachedOnly returns it when nothing is cached, so both always yield a User.
     */
    private fun createUser(): User {
        return User().apply {
            timeReceived = System.currentTimeMillis()
        }
    }

    /**
     * defer delays the token read until subscription, so a chain assembled earlier still sees the
     * latest token.
     */
    private fun fetchAccessToken(): Single<String> = Single.defer { Single.just(sessionManager.getSessionToken()) }

    /**
     * Same deferred read, for the encrypted token that executeWithRefreshToken passes to its
     * action.
     */
    private fun fetchRefreshToken(): Single<String> = Single.defer { Single.just(sessionManager.getEncryptedToken()) }

    /**
     * The token read and the request both run on the scheduler named "TamScheduler", the same one
     * executeWithRefreshToken uses.
     */
    private fun executeTAMAction(action: (String) -> Single<Boolean>): Single<Boolean> {
        return fetchAccessToken()
            .flatMap { accessToken -> action(accessToken) }
            .subscribeOn(requestScheduler.getScheduler("TamScheduler"))
    }

    /**
     * Every Single built here subscribes on TamScheduler, whether or not the action uses the token
     * it receives.
     */
    private fun executeWithRefreshToken(action: (String) -> Single<Boolean>): Single<Boolean> {
        return fetchRefreshToken()
            .flatMap { refreshToken -> action(refreshToken) }
            .subscribeOn(requestScheduler.getScheduler("TamScheduler"))
    }

    /**
     * Writes true under the pin_enabled key that isBiometricSetUp reads back.
     */
    private fun enablePin() {
        mRepository.getFlag("pin_enabled", true)
    }

    /**
     * The token DTO is dropped here. Callers place all persistence in earlier doOnSuccess steps,
     * which run before this map.
     */
    private fun transformToSuccess(): Function<AuthTokenDto, Boolean> = Function { true }

    private fun saveTwoFaStatus(dto: AuthTokenDto) {
        // A full-view scope overrides twoFaStatus. For example, scope AUTH_FULL_VIEW with
        // "unregistered" gives VERIFIED. Any other scope with "exempt" gives VERIFIED, and a null
        // or unknown status falls to REGISTERED.
        val status = if (dto.scope == "FULL_VIEW" || dto.scope == "AUTH_FULL_VIEW") {
            "VERIFIED"
        } else {
            when (dto.twoFaStatus) {
                "unregistered" -> "NOT_REGISTERED"
                "exempt" -> "VERIFIED"
                "registered" -> "REGISTERED"
                else -> "REGISTERED"
            }
        }
        // Written only outside OAuth v3, the same mode in which fetchMacToken reads this key back.
        if (!oauthV3Enabled) {
            mEncryptedRepository.matches(USER_2FA_FLAG, status)
        }
    }

    /**
     * Used after pin and biometric logins to drop every flag held by the settings store.
     */
    private fun clearFeatureFlags(): Consumer<AuthTokenDto> = Consumer { mFeatureFlagManager.clearAll() }

    /**
     * The request tag is passed to storeTokens to label the flow. For NTB_ACCESS, a disabled
     * feature throws inside doOnSuccess, so the Single fails and the later success steps are
     * skipped. If the session manager is not an NtbTokenCallback, the NTB details are ignored.
     */
    private fun saveSessionTokens(request: String): Consumer<AuthTokenDto> = Consumer { userToken ->
        if (userToken.scope == "NTB_ACCESS") {
            if (!ntbEnabled) {
                throw MacThrowable("NTB feature has not been enabled yet")
            }
            (sessionManager as? NtbTokenCallback)?.onTokenReceived(userToken.toNtbTokenDetails())
        } else {
            val refreshToken = userToken.refreshToken
            val accessToken = userToken.accessToken
            // Tokens are stored only when both are present. A response missing either one leaves
            // the previously stored pair untouched.
            if (refreshToken != null && accessToken != null) {
                sessionManager.storeTokens(refreshToken, accessToken, request)
            }
        }
    }

    /**
     * Stores the pin under the key getStoredPin reads. loginWithBiometric depends on it having
     * been written at least once.
     */
    private fun savePin(pin: String): Consumer<AuthTokenDto> = Consumer {
        mEncryptedRepository.matches("UserModel_pin_user", pin)
    }

    /**
     * Reports the inverse of isRegistrationRequired. getUserStatus runs this only on a fresh
     * network result, not on a cache hit.
     */
    private fun saveRegistrationState(): Consumer<UserStatusDto> = Consumer { dto ->
        mUserProperties.onLoadingChanged(!dto.isRegistrationRequired)
    }

    private fun requiresNewPassword(error: Throwable): Boolean =
        TamErrorConverter.requiresNewPasswordToBeEntered(error)

    private fun isAccountLocked(error: Throwable): Boolean =
        TamErrorConverter.isAccountLocked(error)

    /**
     * Checks run in order, so an error that both requires a new password and marks the account
     * locked is treated as a new-password case. With no saved pin (null or empty), that case
     * becomes OnSessionCorruptedThrowable instead of NewPasswordRequiredThrowable. Unmatched
     * errors pass through unchanged.
     */
    private fun mapLoginError(): Function<Throwable, Single<out Boolean>> = Function { throwable ->
        val error = if (requiresNewPassword(throwable)) {
            if (isPinEmpty(getSavedPin())) OnSessionCorruptedThrowable() else NewPasswordRequiredThrowable()
        } else if (isAccountLocked(throwable)) {
            AccountLockedThrowable()
        } else {
            throwable
        }
        Single.error<Boolean>(error)
    }

    private fun getStoredPin(): String? = mEncryptedRepository.read("UserModel_pin_user")

    open fun getSavedPin(): String? = getStoredPin()

    open fun isPinEmpty(pin: String?): Boolean = pin.isNullOrEmpty()

    /**
     * The response's mac and alias win over the argument. The alias defaults to empty and the
     * channel to PB. Nothing is written when clientId is null.
     */
    fun saveMacToAccount(mac: String): Consumer<AuthTokenDto> = Consumer { dto ->
        if (clientId != null) {
            mUserAccountRepository.updateAccountDetails(clientId, dto.mac ?: mac, dto.alias ?: "", dto.businessChannel ?: "PB")
        }
    }

    /**
     * Writes the given channel to the account for clientId, and does nothing when clientId is
     * null.
     */
    fun updateBusinessChannel(businessChannel: String): Consumer<AuthTokenDto> = Consumer {
        if (clientId != null) {
            mUserAccountRepository.setBusinessChannel(clientId, businessChannel)
        }
    }

    /**
     * Waits for the first preference emission with a non-null value. The result is true only when
     * trainingSimulationSeen.isSeen is true, and any null along that path gives false. If the
     * stream completes without such a value, firstOrError signals an error.
     */
    override fun isBiometricAuthenticated(): Single<Boolean> =
        mPreferencesRepository.getPreference(AuthenticatorOnboardingDto::class.java)
            .filter { it.value != null }
            .firstOrError()
            .map { pref ->
                val completed = pref.value?.trainingSimulationSeen?.isSeen == true
                Timber.d("UserRepositoryImpl #TutorialCompleted = $completed userId = $clientId ${pref.value?.toString()}")
                completed
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())

    /**
     * The clientId passed to the constructor is returned as the device id.
     */
    override fun getDeviceId(): String? {
        return clientId
    }

    /**
     * Shares the ACTION_LOGIN key with loginWithBiometric. Tokens are saved first. If that step
     * throws, for example for NTB while disabled, the pin, 2FA and flag steps are skipped and the
     * error goes through mapLoginError.
     */
    override fun loginWithPin(pin: String, isFingerprint: Boolean): Single<Boolean> =
        clusterRequest.shareSingle("ACTION_LOGIN") {
            executeWithRefreshToken { refreshToken ->
                authenticationService.loginWithPin(pin, refreshToken, isBiometricSetUp(), isFingerprint)
                    .doOnSuccess(saveSessionTokens("loginWithPin"))
                    .doOnSuccess(savePin(pin))
                    .doOnSuccess { authToken ->
                        updateBusinessChannel(authToken.businessChannel ?: "PB")
                        saveTwoFaStatus(authToken)
                    }
                    .doOnSuccess(clearFeatureFlags())
                    .map(transformToSuccess())
                    .onErrorResumeNext(mapLoginError())
            }
        }

    /**
     * Both inputs are trimmed. A returned access token is stored with an empty refresh token
     * before the activity check, so it is kept even when a challenge follows. A non-null
     * activityId is emitted as an ActivityChallenge error carrying FORGOT_PASSWORD and the
     * response mac, so callers handle the challenge on the error path.
     */
    override fun forgotPassword(phoneNumber: String, mac: String): Single<RecoverPasswordResultDto> {
        return authenticationService.forgotPassword(phoneNumber.trim(), mac.trim())
            .doOnSuccess { dto ->
                val token = dto.accessToken
                if (token != null) {
                    sessionManager.storeTokens("", token, "forgotPassword")
                }
            }
            .flatMap {
                val activityId = it.activityId
                if (activityId != null) {
                    Single.error<RecoverPasswordResultDto>(ActivityChallenge(activityId, "FORGOT_PASSWORD", it.mac))
                } else {
                    Single.just(it)
                }
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    override fun logout(): Completable {
        // The token is read when logout is called, not when the Completable is subscribed.
        val accessToken = sessionManager.getSessionToken()

        return authenticationService.logout(accessToken).subscribeOn(requestScheduler.getDefaultScheduler())
    }

    override fun generateOtpUnlockMac(phoneNumber: String, mac: String): Single<String> {
        return authenticationService
            .generateOtpUnlockMac(phoneNumber.trim(), mac.trim())
            .flatMap {
                val challengeId = it.response?.challengeId
                // A null, empty or whitespace-only challenge id is reported as a MacThrowable
                // instead of being emitted.
                if (challengeId != null && !challengeId.isBlank()) {
                    Single.just(challengeId)
                } else {
                    Single.error(MacThrowable("Failed to retrieve a valid challengeId"))
                }
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    /**
     * Uses the environment's mac when both the environment and its mac exist. Otherwise it falls
     * back to the mac of the cached user, which may be absent.
     */
    override fun getMac(): Single<Optional<String>> =
        macUserAccountEnvironment?.mac?.toOptional()?.justSingle()
            ?: getUserCachedOnly().map { it.mac.toOptional() }

    override fun getQrCodeMac(authCode: String): Single<AuthCodeMacDataDto> =
        authenticationService.getQrCodeMac(authCode)

    override fun getUserDetailsByMac(query: GraphQLQueryDto): Single<UserDetailsResponse> =
        mUserService.getUserDetailsByMac(query)
            .map { response ->
                val userDetailsByMac = response.data?.userDetailsByMac
                val relatedUsers = userDetailsByMac?.relatedUsers?.map {
                    RelatedUsers(it.mac?.macId, it.mac?.alias)
                }
                // A missing list counts as invalid, as does any related user whose mac is null or
                // empty.
                val hasInvalidRelatedUsers = relatedUsers?.any { it.mac.isNullOrEmpty() } ?: true
                // Set only when some GraphQL error has a String path segment containing
                // relatedUsers and the list is invalid. For example, path [userDetailsByMac,
                // relatedUsers, 0] with one null macId gives true. The same error with all macs
                // present gives false, and non-String segments are ignored.
                val relatedUsersError = response.errors?.any { error ->
                    error.path?.any { (it as? String)?.contains("relatedUsers") == true } == true &&
                        hasInvalidRelatedUsers
                } == true
                UserDetailsResponse(
                    userDetailsByMac?.mac?.macId,
                    userDetailsByMac?.mac?.alias,
                    userDetailsByMac?.hasBiometric,
                    relatedUsersError,
                    relatedUsers ?: emptyList()
                )
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())

    /**
     * The cached optional comes first and the remote profile second; the remote result is cached
     * under the same key on success. takeFirstValidOrError with cacheTimeout chooses between them.
     */
    override fun getUserProfile(): Single<UserProfile> {
        val key = "getUserProfile"
        val userProfileCached = cacheObservables.getOptional(UserProfile::class.java, key)
        val userProfileRemote =
            mUserService.getUserProfile()
                .map { userProfileDto -> UserProfileMapper().toUserProfile(userProfileDto) }
                .doOnSuccess(cacheObservables.valueConsumer(key))

        return Single.concat(
            userProfileCached,
            userProfileRemote.toOptionalSingle()
        )
            .takeFirstValidOrError(cacheTimeout)
            .subscribeOn(requestScheduler.getScheduler(key))
    }

    /**
     * The tag records the biometric flag, for example resetPin-true. After the tokens are stored,
     * the pin flag is enabled and the 2FA status and pin are saved. Unlike the login flows, errors
     * are not remapped.
     */
    fun setPin(pin: String, isBiometricEnabled: Boolean): Single<Boolean> =
        executeTAMAction { accessToken ->
            authenticationService.setPin(pin, accessToken, isBiometricEnabled)
                .doOnSuccess(saveSessionTokens("resetPin-$isBiometricEnabled"))
                .doOnSuccess {
                    enablePin()
                    saveTwoFaStatus(it)
                }
                .doOnSuccess(savePin(pin))
                .map(transformToSuccess())
        }

    /**
     * Account details from the response are written before the tokens. The analytics user id is
     * then set only when the response carries a mac.
     */
    override fun findMatchingAccount(
        mac: String, password: String,
        predicatePreExistingAccount: (UserAccount, String) -> Boolean
    ): Single<Boolean> =
        executeWithRefreshToken {
            authenticationService.loginWithMac(mac, password, "")
                .doOnSuccess(saveMacToAccount(mac))
                .doOnSuccess(saveSessionTokens("loginWithMacAndPassword"))
                .doOnSuccess { dto -> dto.mac?.let { analytics.setUserId(it) } }
                .map(transformToSuccess())
        }

    override fun saveUsername(status: String) {
        // Writes the status under the 2FA key in every mode, unlike saveTwoFaStatus.
        mEncryptedRepository.matches(USER_2FA_FLAG, status)
    }

    /**
     * True for anything except the three statuses saveTwoFaStatus writes. For example, UNKNOWN,
     * the fallback of fetchMacToken, gives true.
     */
    override fun isUsernameValid(userTwoFaStatus: String): Boolean {
        return "NOT_REGISTERED" != userTwoFaStatus &&
                "REGISTERED" != userTwoFaStatus &&
                "VERIFIED" != userTwoFaStatus
    }

    /**
     * The account is updated only when both the response mac and clientId are present, with an
     * empty alias and PB as the default channel. Tokens are stored afterwards.
     */
    override fun loginWithAuthCode(authCode: String): Single<Boolean> =
        executeWithRefreshToken {
            authenticationService.loginWithAuthCode(authCode)
                .doOnSuccess { dto ->
                    val mac = dto.mac
                    if (mac != null && clientId != null) {
                        mUserAccountRepository.updateAccountDetails(clientId, mac, "", dto.businessChannel ?: "PB")
                    }
                }
                .doOnSuccess(saveSessionTokens("loginWithAuthCode"))
                .map(transformToSuccess())
        }

    override fun getCountryPhoneExtensions(): Single<CountryPhoneExtensionList> =
        Single.fromCallable {
            val json = context.resources.openRawResource(R.raw.country_codes)
                .bufferedReader()
                .use { it.readText() }
            serializer.deserialize(CountryPhoneExtensionList::class.java, json)
        }
            .onErrorReturn {
                logError(it, this.javaClass.simpleName, "Failed to load country codes", analytics)
                CountryPhoneExtensionList()
            }
            .subscribeOn(ioScheduler)

    override fun unlockAccount(newPin: String): Single<Boolean> {
        // The pin flag is captured when unlockAccount is called, not at subscription. The same
        // value goes to resetPin and into the token tag.
        val pinEnabled = isBiometricSetUp()
        return executeTAMAction { accessToken ->
            authenticationService.resetPin(newPin, accessToken, pinEnabled)
                .doOnSuccess(saveSessionTokens("resetPin-$pinEnabled"))
                .doOnSuccess(savePin(newPin))
                .map(transformToSuccess())
        }
    }

    override fun requestOtp(newPassword: String): Completable {
        // The session token is read at call time, and the new password is trimmed before sending.
        return authenticationService.setForgotPassword(sessionManager.getSessionToken(), newPassword.trim())
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    /**
     * Calls reset() eagerly and then, on subscription, stores fixed demo tokens, enables the pin
     * flag, saves a fixed pin and sets the account environment to the mock environment's name. It
     * emits true once.
     */
    override fun isAuthenticatorEnabled(): Observable<Boolean> {
        reset()

        return Observable.just(AuthTokenDto(accessToken = "demoAccessToken", refreshToken = "demoRefreshToken"))
            .doOnNext(saveSessionTokens("loginWithMacAndPassword"))
            .doOnNext { enablePin() }
            .doOnNext(savePin("1212"))
            .doOnNext { mUserAccountRepository.setEnvironment(mMockEnvironment.name) }
            .map(transformToSuccess())
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    override fun clearCredentials(): Completable {
        // Ends all sessions using the session token read at call time.
        val accessToken = sessionManager.getSessionToken()
        return authenticationService.logoutAllSessions(accessToken).subscribeOn(requestScheduler.getDefaultScheduler())
    }

    /**
     * Delegates to setPin, using the current pin_enabled flag as the biometric setting.
     */
    override fun checkOtpUnlock(pin: String): Single<Boolean> =
        setPin(pin, isBiometricSetUp())

    /**
     * Two checks run at call time, before any request. OAuth v3 fails at once, and a missing
     * stored pin yields UnknownMacServiceThrowable. Unlike loginWithPin, the pin is not saved
     * again and the business channel step is absent.
     */
    override fun loginWithBiometric(fingerprintEnabled: Boolean): Single<Boolean> {
        if (oauthV3Enabled) {
            return Single.error(MacThrowable("AuthorisationRepository is null"))
        }

        val storedPin = getStoredPin() ?: return Single.error<Boolean>(
            UnknownMacServiceThrowable("Pin was never set. It must be set at least once")
        )

        return clusterRequest.shareSingle("ACTION_LOGIN") {
            executeWithRefreshToken { refreshToken ->
                authenticationService.loginWithPin(storedPin, refreshToken, isBiometricSetUp(), fingerprintEnabled)
                    .doOnSuccess(saveSessionTokens("loginWithPin-fingerprint"))
                    .doOnSuccess { authToken -> saveTwoFaStatus(authToken) }
                    .doOnSuccess(clearFeatureFlags())
                    .map(transformToSuccess())
                    .onErrorResumeNext(mapLoginError())
            }
        }
    }

    /**
     * Only the cache is checked before the network. A network success is cached and reported to
     * mUserProperties. A network error becomes an empty UserStatusDto after those steps, so it is
     * neither cached nor reported, and the next call tries the network again.
     */
    fun getUserStatus(): Single<UserStatusDto> {
        val key = "getUserStatus"
        val cachedStatus = cacheObservables.getOptional(UserStatusDto::class.java, key)

        return cachedStatus.flatMap { cached ->
            val status = cached.value
            if (status != null) {
                Single.just(status)
            } else {
                mUserService.getUserStatus()
                    .doOnSuccess(cacheObservables.valueConsumer(key))
                    .doOnSuccess(saveRegistrationState())
                    .onErrorResumeNext { Single.just(UserStatusDto()) }
            }
        }.subscribeOn(requestScheduler.getScheduler(key))
    }

    /**
     * The otp code and mac are trimmed, the challenge id is sent as given, and the response value
     * is discarded.
     */
    override fun unlockMac(challengeId: String, mac: String, otpCode: String): Completable =
        authenticationService.unlockMac(otpCode.trim(), mac.trim(), challengeId)
            .ignoreElement()
            .subscribeOn(requestScheduler.getDefaultScheduler())

    /**
     * Trims all three fields and calls recoverMac.
     */
    override fun activateMac(userName: String, dateOfBirth: String, email: String): Completable =
        authenticationService.recoverMac(
            userName.trim(), dateOfBirth.trim(),
            email.trim()
        )
            .subscribeOn(requestScheduler.getDefaultScheduler())

    /**
     * Under OAuth v3 the answer is UNKNOWN. Otherwise it is the status saved under USER_2FA_FLAG,
     * or UNKNOWN when none is saved.
     */
    override fun fetchMacToken(): Single<String> {
        if (oauthV3Enabled) {
            return "UNKNOWN".justSingle()
        } else {
            return mEncryptedRepository.readOrDefault(USER_2FA_FLAG, "UNKNOWN").justSingle()
        }
    }

    /**
     * Defaults to false. enablePin and the legacy migration write this flag.
     */
    override fun isBiometricSetUp(): Boolean = mRepository.getBooleanOrDefault("pin_enabled", false)

    override fun isLoggedIn(): Boolean = sessionManager.isLoggedIn()

    /**
     * Fails with MacThrowable when the cached user has no mac. This includes the fallback user
     * that getUserCachedOnly creates when nothing is cached and the created user carries no mac.
     */
    override fun getPasswordState(): Single<PasswordState> =
        getUserCachedOnly()
            .flatMap { user ->
                val mac = user.mac
                if (mac == null) {
                    Single.error<PasswordState>(MacThrowable("Mac is not available"))
                } else {
                    Single.just(PasswordState(mac, user.username))
                }
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())

    /**
     * Each preference write emission is logged and mapped to an empty SuccessResultDto.
     */
    override fun setAuthenticatorTutorialCompleted(completed: Boolean): Observable<SuccessResultDto> =
        mPreferencesRepository.setPreference(AuthenticatorOnboardingDto.createInstance(completed))
            .map {
                Timber.d("UserRepositoryImpl set #TutorialCompleted to $completed userId = $clientId")
                SuccessResultDto()
            }

    /**
     * An explicit channel wins over the environment's. Status and user are zipped once. Each
     * combined preference emission then writes image and name into the same wrapper's user when
     * present and re-emits that wrapper. Outside OAuth v3 the account is refreshed from the user,
     * and mUserProperties is told whether an image and a preferred name exist.
     */
    override fun getUser(businessChannel: UserBusinessChannel?): Observable<UserWrapper> {
        val channel = businessChannel ?: macUserAccountEnvironment?.businessChannel

        return Single.zip(
            fetchUser(channel),
            getUserStatus(),
            BiFunction<User, UserStatusDto, UserWrapper> { user, status -> UserWrapper(user, status) }
        )
            .flatMapObservable { userWrapper ->
                Observable.combineLatest(
                    getProfileImagePreference(channel),
                    getPreferenceObservable(channel),
                    BiFunction<Optional<String>, Optional<String>, UserWrapper> { image, preferredName ->
                        image.value?.let { userWrapper.mUser?.profilePicture = it }
                        preferredName.value?.let { userWrapper.mUser?.preferredName = it }
                        userWrapper
                    })
            }
            .distinct()
            .doOnNext { wrapper ->
                if (!oauthV3Enabled) {
                    val user = wrapper.mUser
                    if (user != null && clientId != null) {
                        mUserAccountRepository.updateFromUser(clientId, user)
                    }
                }
                mUserProperties.onStateChanged(wrapper.hasProfileImage(), wrapper.hasPreferredName())
            }
    }

    open fun getUserCachedOnly(): Single<User> {
        // The key uses the environment channel. With no environment or channel it becomes
        // getUsernull, the same key fetchUser(null) builds.
        val cacheKey = "getUser" + macUserAccountEnvironment?.businessChannel?.value

        // Sources are tried in order: in-memory cache, then the first stored value or None, then a
        // freshly created user. Because the last one is never empty, this path never reaches the
        // network.
        val observableCache = Single.concat(
            cacheObservables.getOptional(User::class.java, cacheKey),
            observableStore.get(User::class.java, cacheKey).toOptionalObservable().firstElement()
                .switchIfEmpty(None.justSingle()),
            Single.defer { Single.just(createUser().toOptional()) }
        )

        // Cached image and name preferences overwrite the user's fields only when present.
        return Single.zip(
            observableCache.firstNonNullOrError(),
            getCachedProfileImage(),
            getCachedPreferredName(),
            Function3<User, Optional<String>, Optional<String>, User> { user, profileImage, preferredName ->
                val image = profileImage.value
                val name = preferredName.value
                if (image != null) user.profilePicture = image
                if (name != null) user.preferredName = name
                user
            }
        ).subscribeOn(requestScheduler.getDefaultScheduler())
    }

    protected fun getProfileImagePreference(businessChannel: UserBusinessChannel?): Observable<Optional<String>> {
        // An explicit channel decides alone: BB selects the Mbo class and any other channel the
        // standard one. Without a channel, the environment's isMbo decides, and a missing
        // environment means standard. The three methods below use the same rule.
        val isMbo = (if (businessChannel != null) businessChannel == UserBusinessChannel.BB else macUserAccountEnvironment?.isMbo) == true
        val clazz = if (isMbo) {
            MboProfileImageDto::class.java
        } else {
            ProfileImageDto::class.java
        }

        // getPreference returns a live Observable, which lets getUser's combineLatest re-emit on
        // changes. The cached variants below use observe, which returns a Single.
        return mPreferencesRepository.getPreference(clazz)
    }

    private fun getPreferenceObservable(businessChannel: UserBusinessChannel?): Observable<Optional<String>> {
        val isMbo = (if (businessChannel != null) businessChannel == UserBusinessChannel.BB else macUserAccountEnvironment?.isMbo) == true
        val clazz = if (isMbo) {
            MboPreferredNameDto::class.java
        } else {
            PreferredNameDto::class.java
        }

        return mPreferencesRepository.getPreference(clazz)
    }

    /**
     * Called without a channel from getUserCachedOnly, so only the environment decides the class
     * there.
     */
    private fun getCachedPreferredName(businessChannel: UserBusinessChannel? = null): Single<Optional<String>> {
        val isMbo = (if (businessChannel != null) businessChannel == UserBusinessChannel.BB else macUserAccountEnvironment?.isMbo) == true
        val clazz = if (isMbo) {
            MboPreferredNameDto::class.java
        } else {
            PreferredNameDto::class.java
        }

        return mPreferencesRepository.observe(clazz)
    }

    private fun getCachedProfileImage(businessChannel: UserBusinessChannel? = null): Single<Optional<String>> {
        val isMbo = (if (businessChannel != null) businessChannel == UserBusinessChannel.BB else macUserAccountEnvironment?.isMbo) == true
        val clazz = if (isMbo) {
            MboProfileImageDto::class.java
        } else {
            ProfileImageDto::class.java
        }

        return mPreferencesRepository.observe(clazz)
    }

    private fun fetchUser(userBusinessChannel: UserBusinessChannel?): Single<User> {
        val key = "getUser" + userBusinessChannel?.value
        val userCacheObservable = cacheObservables.getOptional(User::class.java, key)
        // A store with no value yields None, so concat always receives three Singles.
        val userStoreObservable = observableStore.get(User::class.java, key).toOptionalObservable()
            .firstElement().switchIfEmpty(None.justSingle())

        val mbo = (if (userBusinessChannel != null) userBusinessChannel == UserBusinessChannel.BB else macUserAccountEnvironment?.isMbo) == true

        // The Mbo rule from getProfileImagePreference selects getUserBB or getUser.
        val userServiceSource = if (mbo) mUserService.getUserBB() else mUserService.getUser()
        // A mapped network user is written to both cache layers. A failure becomes a blank user
        // after those steps, so it is never cached.
        val userServiceSingle = userServiceSource
            .map { userDto -> UserMapper().toUser(userDto) }
            .doOnSuccess(cacheObservables.valueConsumer(key))
            .doOnSuccess(observableStore.consumerFor(key))
            .onErrorResumeNext { Single.just(createUser()) }

        // Offers cache, then store, then network in order. takeFirstValidOrError with cacheTimeout
        // chooses among them.
        return Single.concat(userCacheObservable, userStoreObservable, userServiceSingle.toOptionalSingle())
            .takeFirstValidOrError(cacheTimeout)
            .subscribeOn(requestScheduler.getScheduler(key))
    }

    companion object {

        private val STRING_CLASS = String::class.java
        /**
         * Key shared by saveTwoFaStatus, saveUsername and fetchMacToken.
         */
        private const val USER_2FA_FLAG = "user_2fa_status"

    }
}
