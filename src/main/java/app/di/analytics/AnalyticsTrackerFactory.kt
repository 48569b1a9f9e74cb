/*
 * Builds the settings presenter for the security settings screen and returns it as a
 * SecuritySettingsPresenter typed as SettingsPresenter. It wires together the given tracker, auth
 * service, device id and schedulers, plus a new item provider and token provider.
 */
package app.di.analytics

import android.content.Context
import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.environment.AppEnvironment
import app.settings.presenter.SecuritySettingsPresenter
import app.settings.presenter.SettingsPresenter
import app.settings2.SettingsItemProvider
import device.DeviceId
import io.reactivex.Scheduler
import pushnotification.FirebaseTokenProvider

class AnalyticsTrackerFactory {
    fun provideAnalyticsTracker(
        analytics: AnalyticsTracker,
        context: Context,
        userRepository: AuthService,
        environment: AppEnvironment,
        deviceId: DeviceId,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler
    ): SettingsPresenter {
        // The biometric flags are read from the auth service once, when this method runs. A later
        // enrolment change is not seen by the provider built here.
        return SecuritySettingsPresenter(
            analytics,
            userRepository,
            SettingsItemProvider(
                resources = context.resources,
                biometricEnabled = userRepository.isBiometricSupported(),
                biometricChecked = userRepository.isBiometricEnrolled()
            ),
            FirebaseTokenProvider(),
            deviceId,
            uiScheduler,
            ioScheduler
        )
    }
}
