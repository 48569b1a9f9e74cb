/*
 * Refreshes every account that has a seed: it makes sure each account's session is logged in, then
 * runs three steps at once: syncing pending actions, registering the device for push, and
 * reloading the user. Login outcomes are written back to UserAccountRepository as token validity
 * and locked state, and the push result is stored against the account's mac. Each account's errors
 * are caught inside updateUser, so one failing account does not stop the others. A separate
 * delayed step clears the SettingsStore.
 */
package app.accounts.sync

import accountfilter.hasSeed
import com.gojuno.koptional.Optional as ApiResponse
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.OnSessionCorruptedThrowable
import app.payment2.SettingsStore
import app.error.isMacLocked
import app.featureflags.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.mfa.repository.MfaApi
import io.reactivex.schedulers.Schedulers
import app.environment.AuthSessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.useraccount.UserAccountRepository
import java.util.concurrent.TimeUnit

class AccountSyncManager(
    private val userAccountRepository: UserAccountRepository,
    private val featureFlagManager: SettingsStore,
    private val app: AuthenticatorApplication

) : AccountSyncer {
    companion object

    private fun updateUser(
        application: AuthenticatorApplication,
        userAccount: UserAccount
    ): Completable {
        val macComponent = application.getMacComponent(userAccount.id)
        val pushNotificationProvider = macComponent.getAccountRepository()
        val pushRegistrationService = macComponent.getPushNotificationProvider()
        val sessionManager: AuthSessionManager = macComponent.getSessionManager()
        val macService: MfaApi = macComponent.getNetworkClient()
        // An existing session skips login; otherwise a biometric login sets token validity and
        // lock state before the sync steps run.
        val loginSingle: Single<Boolean> = if (sessionManager.isLoggedIn()) {
            Single.just(true)
        } else {
            // Only the two session-corruption errors mark tokens invalid, but every login error
            // sets locked to whatever isMacLocked() returns for it.
            pushNotificationProvider.loginWithBiometric().doOnError { error : Throwable ->
                if (error is CorruptedSessionMacServiceThrowable || error is OnSessionCorruptedThrowable) {
                    userAccountRepository.setTokensValid(userAccount.id, false)
                }
                userAccountRepository.setLocked(userAccount.id, error.isMacLocked())
            }.doOnSuccess {
                userAccountRepository.setTokensValid(userAccount.id, true)
                userAccountRepository.setLocked(userAccount.id, false)
            }
        }
        val loginUpdate: Single<Boolean> = loginSingle.flatMapObservable { loggedIn: Boolean ->
            val pendingActionUpdate: Observable<Boolean> =
                if (featureFlagManager.contains(FeatureFlag.USE_PENDING_ACTION_V1.key)) {
                    macService.syncPendingActionsV1(userAccount.mac).onErrorComplete {
                        true // ignore result
                    }.toSingleDefault(true)
                        .toObservable()
                } else {
                    macService.syncPendingActions(userAccount.mac).onErrorComplete {
                        true // ignore result
                    }.toSingleDefault(true)
                        .toObservable()
                }
            val fetchUserUpdate: Observable<Boolean> = pushRegistrationService
                .registerDevice()
                .andThen(pushRegistrationService.isUserPushRegistered())
                .doOnSuccess { response: ApiResponse<Boolean> ->
                    val mac = userAccount.mac
                    // Skipped when the account has no mac; an empty response stores null.
                    if (mac != null) {
                        userAccountRepository.setPushRegistrationEnabled(mac, response.toNullable())
                    }
                }
                .map {
                    true
                }
                .onErrorReturn {
                    true
                }.toObservable()
            // lastOrError waits for getUser to finish; an empty or failing stream still yields
            // true.
            val checkUserLogin: Observable<Boolean> = pushNotificationProvider.getUser()
                .lastOrError()
                .map { true }
                .onErrorReturn { true }
                .toObservable()
            // Each stream emits exactly one true, so lastOrError succeeds only after all three
            // finish.
            Observable.merge(pendingActionUpdate, fetchUserUpdate, checkUserLogin)
        }.lastOrError()
        // A login failure ends up here; it is printed with the account's name and turned into
        // completion, so the returned Completable never fails.
        return loginUpdate.ignoreElement().onErrorComplete {
            Throwable("Failed user " + userAccount.firstName + " " + userAccount.lastName, it).printStackTrace()
            true
        }
    }

    override fun sync() {
        // Accounts without a seed are left alone; an empty list completes at once.
        val accounts = userAccountRepository.getAllAccounts().filter { it.hasSeed() }
        Observable.fromIterable(accounts)
            .flatMap { account ->
                updateUser(app, account)
                    .toSingleDefault(true)
                    .toObservable()
            }
            .subscribe(
                { },
                { }
            )
        // This step is not chained to the account updates: the store is cleared on the main thread
        // two seconds after sync() is called, whether or not they have finished.
        Single.just(true)
            .delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                featureFlagManager.clearAll()
            }, { })
    }
}
