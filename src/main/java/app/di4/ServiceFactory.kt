/*
 * Turns API clients and the analytics tracker into ready service objects. Each method wraps its
 * inputs in a concrete implementation and returns it typed as the service interface, so callers
 * depend only on that interface. The class keeps no state, and each call constructs a new
 * instance, so sharing or caching is up to the caller. Most services are built on
 * ChannelServicesAPI. PayTo and variable rate review use ChannelServicesV2API, DravoTro uses its
 * own API, and authentication also draws on environment, device and flag inputs.
 */
package app.di4

import android.content.Context
import android.os.Build
import app.environment.AppEnvironment
import com.valrevan.service.api.TamServiceErrorHandler
import app.featureflags.FeatureFlag
import app.payment2.SettingsStore
import analytics2.AnalyticsTracker
import au.com.valrevan.utils.getDeviceName
import com.valrevan.service.api.ApigeeAPI
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.ChannelServicesV2API
import com.valrevan.service.api.OAuthAPI
import com.valrevan.service.api.TamAPI
import com.valrevan.service.api.DravoTroApi
import com.valrevan.service.api.account.AccountsService
import com.valrevan.service.api.account.AccountsServiceImpl
import com.valrevan.service.api.address.SearchAddressService
import com.valrevan.service.api.address.SearchAddressServiceImpl
import com.valrevan.service.api.authentication.AuthenticationService
import com.valrevan.service.api.authentication.AuthenticationServiceImpl
import com.valrevan.service.api.card.CardsService
import com.valrevan.service.api.card.CardsServiceImpl
import com.valrevan.service.api.devicemanagement.DeviceManagementService
import com.valrevan.service.api.devicemanagement.DeviceManagementServiceImpl
import com.valrevan.service.api.gcm.NotificationService
import com.valrevan.service.api.gcm.NotificationServiceImpl
import com.valrevan.service.api.marketplace.MarketplaceService
import com.valrevan.service.api.marketplace.MarketplaceServiceImpl
import com.valrevan.service.api.payto.PayToService
import com.valrevan.service.api.payto.PayToServiceImpl
import com.valrevan.service.api.permission.PermissionsService
import com.valrevan.service.api.permission.PermissionsServiceImpl
import com.valrevan.service.api.ping.PingService
import com.valrevan.service.api.ping.PingServiceImpl
import com.valrevan.service.api.preference.PreferenceService
import com.valrevan.service.api.preference.PreferenceServiceImpl
import com.valrevan.service.api.zaldelia.SeedService
import com.valrevan.service.api.zaldelia.SeedServiceImpl
import com.valrevan.service.api.dravotro.DravoTroService
import com.valrevan.service.api.dravotro.DravoTroServiceImpl
import com.valrevan.service.api.twofa.TwoFaService
import com.valrevan.service.api.twofa.TwoFaServiceImpl
import com.valrevan.service.api.user.UserService
import com.valrevan.service.api.user.UserServiceImpl
import com.valrevan.service.api.vrr.VariableRateReviewService
import com.valrevan.service.api.vrr.VariableRateReviewServiceImpl
import device.DeviceId

/**
 * Has no fields or constructor arguments, so one instance can serve any number of create calls.
 */
class ServiceFactory {
  /**
   * The two trailing arguments are fixed to false, so every AccountsService made here gets the
   * same values for them and callers cannot change them through this method.
   */
  fun createAccountsService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker): AccountsService = AccountsServiceImpl(channelServicesAPI, analytics, false, false)
  fun createCardsService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker, featureFlagManager: SettingsStore): CardsService = CardsServiceImpl(channelServicesAPI, analytics)
  fun createDeviceManagementService(channelServicesAPI: ChannelServicesAPI, oAuthAPI: OAuthAPI, analytics: AnalyticsTracker): DeviceManagementService = DeviceManagementServiceImpl(channelServicesAPI, oAuthAPI, analytics)
  /**
   * Reads plain values out of its holders before construction: the client id from the environment,
   * the id string from DeviceId, and a device name computed from the context, with analytics also
   * passed to that lookup.
   */
  fun createAuthenticationService(environment: AppEnvironment, deviceId: DeviceId, analytics: AnalyticsTracker, tamAPI: TamAPI, channelServicesAPI: ChannelServicesAPI, oAuthAPI: OAuthAPI, tamServiceErrorHandler: TamServiceErrorHandler, context: Context, featureFlagManager: SettingsStore): AuthenticationService =
    AuthenticationServiceImpl(environment.clientId, deviceId.deviceId,
      analytics, tamAPI, channelServicesAPI, oAuthAPI,
        tamServiceErrorHandler, context.getDeviceName(analytics), Build.MODEL, featureFlagManager,
        FeatureFlag.TAM_USE_V4.key, FeatureFlag.COMMON_PASSWORD.key, FeatureFlag.PATCH_DEVICE_NAME.key)

  fun createMarketplaceService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker): MarketplaceService = MarketplaceServiceImpl(channelServicesAPI, analytics)
  fun createNotificationService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker): NotificationService = NotificationServiceImpl(channelServicesAPI, analytics)
  /**
   * Unlike most services here, PayTo is built on ChannelServicesV2API.
   */
  fun createPayToService(channelServicesV2API: ChannelServicesV2API, analytics: AnalyticsTracker): PayToService = PayToServiceImpl(channelServicesV2API, analytics)
  fun createPermissionsService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker): PermissionsService = PermissionsServiceImpl(channelServicesAPI, analytics)
  fun createPingService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker): PingService = PingServiceImpl(channelServicesAPI, analytics)
  fun createPreferenceService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker): PreferenceService = PreferenceServiceImpl(channelServicesAPI, analytics)
  fun createSeedService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker): SeedService = SeedServiceImpl(channelServicesAPI, analytics)
  /**
   * Unlike its neighbours, this method takes analytics first, and it passes the arguments through
   * in that same order.
   */
  fun createSearchAddressService(analytics: AnalyticsTracker, channelServicesAPI: ChannelServicesAPI): SearchAddressService = SearchAddressServiceImpl(analytics, channelServicesAPI)
  /**
   * Gets device identity as the raw id string and Build.MODEL, so this service is given no
   * Context.
   */
  fun createDravoTroService(dravoTroApi: DravoTroApi, deviceId: DeviceId, analytics: AnalyticsTracker): DravoTroService = DravoTroServiceImpl(dravoTroApi, deviceId.deviceId, Build.MODEL, analytics)
  /**
   * Takes the Apigee API in addition to the channel services API.
   */
  fun createUserService(channelServicesAPI: ChannelServicesAPI, apigeeAPI: ApigeeAPI, analytics: AnalyticsTracker): UserService = UserServiceImpl(channelServicesAPI, apigeeAPI, analytics)
  /**
   * Like PayTo, built on the V2 channel services API.
   */
  fun createVariableRateReviewService(channelServicesV2API: ChannelServicesV2API, analytics: AnalyticsTracker): VariableRateReviewService = VariableRateReviewServiceImpl(channelServicesV2API, analytics)
  fun createTwoFaService(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker): TwoFaService = TwoFaServiceImpl(channelServicesAPI, analytics)
}
