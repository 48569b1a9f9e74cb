/*
 * Supplies an AccountSelectionPresenter, built as a DevicePushRegistrationPresenter. Its only
 * state is isDeviceHealthEnabled, fixed at construction and forwarded to every presenter it
 * creates. The other collaborators arrive per call, and lottieHelper and stringProvider are
 * combined into a new RegistrationItemBuilder rather than passed on directly.
 */
package app.twofa.di

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import device.DeviceId
import app.devicehealth.DeviceHealthProvider
import app.registration.items.RegistrationItemBuilder
import app.token.TokenProvider
import app.tutorial.AccountSelectionPresenter
import app.tutorial.DevicePushRegistrationPresenter
import app.useraccount.UserAccountRepository
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.utils.ResourceProvider
import io.reactivex.Scheduler
import push.notification.PushRegistrationService

class DeviceHealthPresenterProvider(private val isDeviceHealthEnabled: Boolean) {

    fun provideDeviceHealthPresenter(
        analytics: AnalyticsTracker,
        uiScheduler: Scheduler,
        userAccountRepository: UserAccountRepository,
        userRepository: AuthService,
        pushNotificationRepository: PushRegistrationService,
        lottieHelper: LottieHelper,
        deviceHealthRepository: DeviceHealthProvider,
        deviceManagementRepository: DeviceManagementRepository,
        deviceId: DeviceId,
        stringProvider: ResourceProvider,
        rsaRepository: TokenProvider
    ): AccountSelectionPresenter {
        // The argument order differs from this method's parameter order, for example
        // pushNotificationRepository first and analytics third. Edits must follow the presenter
        // constructor's order, not this signature.
        return DevicePushRegistrationPresenter(pushNotificationRepository, uiScheduler, analytics, userAccountRepository, userRepository,
            RegistrationItemBuilder(lottieHelper, stringProvider), isDeviceHealthEnabled, deviceHealthRepository, deviceManagementRepository,
            deviceId, rsaRepository)
    }
}
