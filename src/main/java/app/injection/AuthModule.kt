/*
 * Builds the objects the sign-in flow needs: an ErrorMessageMapper, a MacErrorMapper with support
 * turned off, and a SignInPresenter backed by MacLoginPresenter. The methods don't call each
 * other, so whoever calls provideSignInPresenter must supply the MacErrorMapper themselves, for
 * example the one from provideErrorHandler.
 */
package app.injection

import android.content.Context
import app.auth3.AuthService
import analytics2.AnalyticsTracker
import app.environment.AppEnvironment
import app.error.MacErrorMapper
import app.featureflags.FeatureFlag
import app.login.MacLoginPresenter
import app.login2.SignInPresenter
import app.payment2.SettingsStore
import app.provider.Serializer
import app.service.errors.ErrorMessageMapper
import app.useraccount.UserAccountRepository
import au.com.valrevan.utils.StringProvider
import io.reactivex.Scheduler

/**
 * appName is the module's only state. It is passed unchanged, and possibly null, as prefilledMac
 * to each presenter built.
 */
class AuthModule(private val appName: String?) {

    fun provideErrorMessageMapper(
        context: Context,
        serializer: Serializer,
        environment: AppEnvironment,
        stringProvider: StringProvider
    ): ErrorMessageMapper {
        return ErrorMessageMapper(context, serializer, environment, stringProvider)
    }

    fun provideSignInPresenter(
        userModel: AuthService,
        uiScheduler: Scheduler,
        errorHandler: MacErrorMapper,
        analytics: AnalyticsTracker,
        featureFlagManager: SettingsStore,
        userAccountRepository: UserAccountRepository
    ): SignInPresenter {
        // The concrete MacLoginPresenter is returned as a SignInPresenter. Both feature flags are
        // passed as key strings rather than as FeatureFlag values.
        return MacLoginPresenter(
            mUserModel = userModel,
            mUiScheduler = uiScheduler,
            mErrorHandler = errorHandler,
            analytics = analytics,
            prefilledMac = appName,
            featureFlagManager = featureFlagManager,
            featureFlagNameForgottenMac = FeatureFlag.FORGOTTEN_MAC.key,
            featureFlagForgottenPassword = FeatureFlag.FORGOTTEN_PASSWORD.key,
            userAccountRepository = userAccountRepository
        )
    }

    fun provideErrorHandler(context: Context): MacErrorMapper {
        return MacErrorMapper(context, supportEnabled = false)
    }
}
