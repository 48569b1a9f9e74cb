/*
 * Builds the password-change presenter from a PasswordState and a disclaimer key fixed at
 * construction. Unlike the other recovery modules it holds no subject, so the presenter gets the
 * state object itself. Each call reads the Disclaimers object from the KeyValueStore under
 * disclaimerKey and logs any exception with Timber, treating it as null. It then passes the
 * password text, or an empty string, along with the TokenProvider.
 */
package app.di.recover

import android.content.Context
import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.passphrase.DisclaimerPresenter
import app.password.ChangePasswordPresenter
import app.payment2.KeyValueStore
import app.token.TokenProvider
import au.com.valrevan.repository.disclaimer.model.Disclaimers
import au.com.valrevan.repository.user.model.PasswordState
import io.reactivex.Scheduler
import timber.log.Timber

class RecoverUseCaseModule(
    private val passwordState: PasswordState,
    private val disclaimerKey: String
) {

    fun provideRecoverPasswordUseCase(
        analytics: AnalyticsTracker,
        scheduler: Scheduler,
        userRepository: AuthService,
        remoteConfigProvider: KeyValueStore,
        recoverTamServiceErrorHandlerImpl: MacErrorClassifier,
        rsaRepository: TokenProvider
    ): DisclaimerPresenter {
        val disclaimers = try {
            remoteConfigProvider.getObject(
                Disclaimers::class.java,
                disclaimerKey
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        return ChangePasswordPresenter(
            analytics,
            userRepository,
            passwordState,
            scheduler,
            recoverTamServiceErrorHandlerImpl,
            disclaimers?.password ?: "",
            rsaRepository
        )
    }

    fun provideErrorHandler(context: Context) = MacErrorClassifier(context)
}
