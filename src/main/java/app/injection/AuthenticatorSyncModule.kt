/*
 * Builds the PIN login presenter as a LoginSettingsPresenter and creates a new SoftLockManager
 * from the encrypted repository and IO scheduler on every call.
 */
package app.injection

import analytics2.AnalyticsTracker
import app.accounts.sync.AccountSyncer
import app.auth3.AuthService
import encrypted.storage.EncryptedRepository
import app.login.LoginSettingsPresenter
import app.login2.PinLoginPresenter
import app.resourceids.SoftLockManager
import io.reactivex.Scheduler
import properties.MfaStateListener

class AuthenticatorSyncModule {

    fun provideLoginSettingsPresenter(
        userModel: AuthService,
        scheduler: Scheduler,
        analytics: AnalyticsTracker,
        encryptedRepository: EncryptedRepository,
        ioScheduler: Scheduler,
        analyticsProperties: MfaStateListener,
        authenticatorSyncTask: AccountSyncer
    ): PinLoginPresenter {

        // The two Scheduler parameters share a type, so only their position tells them apart:
        // scheduler goes to the presenter and ioScheduler to the SoftLockManager. The arguments
        // here are positional, so analyticsProperties must stay second.
        return LoginSettingsPresenter(
            userModel,
            analyticsProperties,
            scheduler,
            analytics,
            SoftLockManager(
                encryptedRepository,
                ioScheduler
            ),
            authenticatorSyncTask
        )
    }
}
