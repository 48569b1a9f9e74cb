/*
 * Builds the error mapper and the presenter for the same-device biometrics deregistration MFA
 * screen. Per-screen values (device identifiers, the app session manager, the counter incrementer
 * and a Context) come through the constructor, while shared services arrive as method arguments,
 * and the presenter receives both. The context supplies resources and text for the deregistration
 * items and messages.
 */
package app.mfa.inject

import android.content.Context
import app.auth3.AuthService
import app.account2.AccountRepository
import app.cards.CardDetailsSource
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.featureflags.FeatureFlag
import app.marketplace.CatalogueSource
import app.mfa.items.BiometricsDeregistrationItems
import app.mfa.payment.BiometricsDeregistrationMfaFlow
import app.mfa.repository.MfaApi as MfaLoginRepository
import app.mfa.text.BiometricsDeregistrationText
import app.mfa4.MfaNotificationListeners
import app.provider.Serializer
import app.service.errors.ErrorMessageMapper
import app.dravotro.deregistration.BiometricsDeregistrationPresenter as SameDeviceMfaPresenter
import app.dravotro.deregistration.DravoTroDeregistrationPresenter
import app.token.TokenProvider
import app.useraccount.UserAccountRepository
import analytics2.AnalyticsTracker
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.utils.ResourceProvider
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload
import counter.CounterIncrementer
import app.payment2.SettingsStore
import io.reactivex.Scheduler
import properties.MfaNotificationListener.MfaNotificationAnalytics
import properties.MfaStateListener
import time.TimeSource

class SameDeviceMfaModule(
        private val appSessionManager: AuthSessionManager,
        private val userCounterRepository: CounterIncrementer,
        private val macId: String,
        private val deviceName: String?,
        private val activityId: String,
        private val context: Context
) {
    /**
     * The context parameter, not the constructor's, is handed to the mapper.
     */
    fun createErrorHandler(context: Context, serializer: Serializer, environment: AppEnvironment, stringProvider: ResourceProvider): ErrorMessageMapper {
        return ErrorMessageMapper(context, serializer, environment, stringProvider)
    }

    /**
     * Declared as SameDeviceMfaPresenter but always builds the DravoTroDeregistrationPresenter
     * subtype, wired for biometrics deregistration.
     */
    fun createSameDeviceMfaPresenter(
            analytics: AnalyticsTracker,
            userModel: AuthService,
            uiScheduler: Scheduler,
            sessionManager: AuthSessionManager,
            errorHandler: ErrorMessageMapper,
            mfaRepository: MfaLoginRepository,
            cardsRepository: CardDetailsSource,
            userRepository: AuthService,
            marketplaceRepository: CatalogueSource,
            accountsRepository: AccountRepository,
            userAccountRepository: UserAccountRepository,
            deviceManagementRepository: DeviceManagementRepository,
            mfaAnalyticsProperties: MfaStateListener,
            notificationEventHandler: MfaNotificationListeners,
            kronosRepository: TimeSource,
            rsaRepository: TokenProvider,
            featureFlagManager: SettingsStore
    ): SameDeviceMfaPresenter {
        // Android Resources, used as the string source for the deregistration items.
        val stringProvider = context.resources
        // The same mfaRepository is also passed to the presenter directly, next to this flow.
        val biometricDeregistrationMfaFlow = BiometricsDeregistrationMfaFlow(mfaRepository)
        val deregistrationInfoProvider = BiometricsDeregistrationItems(stringProvider)
        // Only the key string of the same-device MFA challenge flag is passed; featureFlagManager
        // is handed over separately.
        val featureFlag = FeatureFlag.MFA_CHALLENGE_SAME_DEVICE.key

        val biometricsTextProvider = BiometricsDeregistrationText(context)
        // Notification analytics are typed on the deregistration request payload.
        val deregistrationNotificationAnalytics =
                MfaNotificationAnalytics<BiometricsDeregistrationRequestPayload>(
                analytics)

        // Arguments are positional and several share a type, such as userModel and userRepository
        // or sessionManager and appSessionManager, so a reordered constructor would still compile
        // with values swapped; keep this list in step with the constructor.
        return DravoTroDeregistrationPresenter(
                analytics,
                userModel,
                uiScheduler,
                sessionManager,
                appSessionManager,
                errorHandler,
                biometricDeregistrationMfaFlow,
                mfaRepository,
                deregistrationInfoProvider,
                cardsRepository,
                userRepository,
                marketplaceRepository,
                accountsRepository,
                userAccountRepository,
                deviceManagementRepository,
                mfaAnalyticsProperties,
                userCounterRepository,
                notificationEventHandler,
                macId,
                activityId,
                kronosRepository,
                featureFlagManager,
                featureFlag,
                rsaRepository,
                biometricsTextProvider,
                deregistrationNotificationAnalytics
        )
    }
}
