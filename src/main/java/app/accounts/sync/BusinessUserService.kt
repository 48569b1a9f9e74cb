/*
 * Specialises the base user repository for the single account identified by userId, adding
 * account-store side effects to three inherited operations. Password changes choose, by feature
 * flag, between a plain request and an authenticator request that carries a one-time code
 * generated from the stored account seed. User loading picks a channel from the stored account
 * and, for mixed-channel accounts, saves the business-banking profile image before emitting the
 * user. Biometric login outcomes update the stored account's token-validity and locked flags.
 */
package app.accounts.sync

import android.content.Context
import app.auth3.AccountsListener
import app.auth3.UserRepositoryImpl
import app.biometric2.BiometricManager
import app.cache.Cache
import app.cache.RequestCodeResolver
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.error.isMacLocked
import app.mfa.repository.OtpSource
import app.payment2.ClusterRequest
import app.payment2.PrimitiveConfigStore
import app.payment2.SchedulerSource
import app.payment2.SettingsStore
import app.preference.PreferenceRepository
import app.provider.Serializer
import app.rx.justObservable
import app.useraccount.UserAccountRepository
import analytics2.AnalyticsTracker
import encrypted.storage.EncryptedRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import au.com.valrevan.repository.support.model.UserBusinessChannel
import au.com.valrevan.repository.user.model.UserWrapper
import au.com.valrevan.repository.useraccount.model.hasBusinessBankingChannel
import au.com.valrevan.repository.useraccount.model.isBusinessBankingOnlyChannel
import au.com.valrevan.utils.UtilsMarker
import com.valrevan.service.api.authentication.AuthenticationService
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.OnSessionCorruptedThrowable
import com.valrevan.service.api.user.UserService

/**
 * Several superclass arguments are fixed literals (null, false, "0") rather than constructor
 * parameters, so callers of this class cannot choose those settings.
 */
class BusinessUserService(
    context: Context,
    serializer: Serializer,
    ioScheduler: Scheduler,
    mUserService: UserService,
    mAuthenticationService: AuthenticationService,
    mPreferencesRepository: PreferenceRepository,
    mUserAccountRepository: UserAccountRepository,
    zaldeLiaRepository: OtpSource,
    mAnalytics: AnalyticsTracker,
    mRepository: PrimitiveConfigStore,
    mEncryptedRepository: EncryptedRepository,
    mCache: Cache,
    mSessionManager: AuthSessionManager,
    mRequestScheduler: SchedulerSource,
    mUserProperties: AccountsListener,
    sessionTimeout: Long,
    mMockEnvironment: AppEnvironment,
    mFeatureFlagManager: SettingsStore,
    mCacheDependencyManager: RequestCodeResolver,
    userId: String,
    clusterRequest: ClusterRequest,
    commonPasswordFlagName: String,
    systemTimeProvider: UtilsMarker,
    biometricManager: BiometricManager
) : UserRepositoryImpl(
    context = context,
    serializer = serializer,
    ioScheduler = ioScheduler,
    mUserService = mUserService,
    authenticationService = mAuthenticationService,
    mPreferencesRepository = mPreferencesRepository,
    mUserAccountRepository = mUserAccountRepository,
    null,
    null,
    null,
    analytics = mAnalytics,
    mRepository = mRepository,
    mEncryptedRepository = mEncryptedRepository,
    mCache = mCache,
    sessionManager = mSessionManager,
    requestScheduler = mRequestScheduler,
    mUserProperties = mUserProperties,
    cacheTimeout = sessionTimeout,
    mMockEnvironment = mMockEnvironment,
    mFeatureFlagManager = mFeatureFlagManager,
    mCacheDependencyManager = mCacheDependencyManager,
    clientId = userId,
    clusterRequest = clusterRequest,
    commonPasswordFlagName = commonPasswordFlagName,
    false,
    systemTimeProvider = systemTimeProvider,
    "0",
    biometricManager = biometricManager
) {
    // Same instance that is passed to the superclass as mUserAccountRepository; every override
    // below reads and writes account state through it.
    private val userAccountRepository2: UserAccountRepository = mUserAccountRepository
    // OTP source used only by changePassword; it is not passed on to the superclass.
    private val zaldeLiaRepository: OtpSource = zaldeLiaRepository
    // Account id for every lookup and update in this class; the same value goes to the superclass
    // as clientId.
    private val userId: String = userId

    // The flag check, account lookup and code generation run when changePassword is called, not
    // when the Completable is subscribed, so a missing code reaches the caller as a thrown
    // exception rather than as an onError signal.
    override fun changePassword(newPassword: String, oldPassword: String?): Completable = if (mFeatureFlagManager.contains(commonPasswordFlagName)) {
        val userAccount = userAccountRepository2.findAccountById(userId)
        val zaldeLia = userAccount?.seed?.let { zaldeLiaRepository.generateOtp(it) }

        // Null when no account exists for userId or the account has no seed.
        if (zaldeLia == null) {
            throw MacServiceThrowable("Rolling code is not found")
        } else {
            mUserService.changePasswordAuthenticator(newPassword, zaldeLia, oldPassword).subscribeOn(requestScheduler.getDefaultScheduler())
        }
    } else {
        // Without the flag only the new password is sent, and oldPassword is ignored on this path.
        mUserService.changePassword(newPassword).subscribeOn(requestScheduler.getDefaultScheduler())
    }


    override fun getUser(channel: UserBusinessChannel?): Observable<UserWrapper> {
        // The account is read once here, and both the channel choice and the later image step use
        // this snapshot, so account changes made after this call are not seen.
        val userAccount = userAccountRepository2.findAccountById(userId)
        // An explicit channel always wins; otherwise BB is requested only for a
        // business-banking-only account, and null for any other or missing account. Example:
        // channel null with a BB-only account gives BB; channel null with an account holding BB
        // plus another channel gives null.
        val requestChannel: UserBusinessChannel? =
            channel ?: userAccount
                ?.let { account ->
                    if (account.isBusinessBankingOnlyChannel()) {
                        UserBusinessChannel.BB
                    } else {
                        null
                    }
                }

        // Users that also have a business banking channel store its profile image before the user is emitted
        return super.getUser(requestChannel)
            .flatMap { userWrapper ->
                if (userAccount != null && !userAccount.isBusinessBankingOnlyChannel() && userAccount.hasBusinessBankingChannel()) {
                    getProfileImagePreference(UserBusinessChannel.BB)
                        .doOnNext { value -> value.toNullable()?.let { image -> userAccountRepository2.setProfilePicture(userId, image) } }
                        .ignoreElements()
                        .onErrorComplete()
                        .andThen(justObservable(userWrapper))
                } else {
                    justObservable(userWrapper)
                }
            }
    }

    override fun loginWithBiometric(useBiometric: Boolean): Single<Boolean> {
        // Side effects only: errors still propagate to the subscriber and the success value passes
        // through unchanged.
        return super.loginWithBiometric(useBiometric)
            .doOnError { throwable ->
                if (throwable is CorruptedSessionMacServiceThrowable || throwable is OnSessionCorruptedThrowable) {
                    userAccountRepository2.setTokensValid(userId, false)
                }
                // Runs for every error, so a failure that is not a lock also clears a previously
                // set locked flag.
                userAccountRepository2.setLocked(userId, throwable.isMacLocked())
            }
            .doOnSuccess { _ ->
                userAccountRepository2.setTokensValid(userId, true)
                // A successful biometric login restores both flags regardless of earlier failures.
                userAccountRepository2.setLocked(userId, false)
            }
    }
}
