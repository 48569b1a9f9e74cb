/*
 * Supplies the application's shared objects, either by returning instances passed in at
 * construction unchanged or by building new ones from a context or other dependencies it is given.
 * Several methods return an implementation under an interface whose name differs from the
 * method's, for example provideLogger returns a DisabledFeature as a ConfigProvider. The
 * environment is resolved in two steps: provideEnvironmentProvider reads the known environments
 * from the app resources, then provideEnvironment picks the one named by the user account. Methods
 * without @Singleton, and the two open ones that subclasses can override, build a fresh object on
 * each call.
 */
package app.di6

import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.provider.Settings
import au.com.valrevan.encryption.OAuthKeyStore
import au.com.valrevan.encryption.OAuthKeyStoreImpl
import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment
import au.com.valrevan.utils.ContextStringChecker
import au.com.valrevan.utils.PackageSignatureVerifier
import au.com.valrevan.utils.MarkerImpl
import au.com.valrevan.utils.ResourceProvider
import au.com.valrevan.utils.UtilsMarker
import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory
import app.authenticator.DisabledFeature
import app.authenticator.NavigatorImpl
import app.authenticator.ResourceStringProvider
import com.google.gson.GsonBuilder
import com.valrevan.service.api.network.HttpStatusTracker
import app.environment2.EnvironmentProvider
import app.country.CountryLookup
import app.country.DeviceCountryProvider
import config.ConfigProvider
import datashare.DataShareConnection
import datashare.DataShareSource
import device.DeviceId
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.mfa4.MfaNotificationListeners
import javax.inject.Singleton
import app.widget.ActivityVisibilityTracker
import app.mock.RequestSelectorManager
import app.biometric.prompt.BiometricPromptCallback
import app.provider.GsonSerializer
import app.provider.Serializer

/**
 * The application, handler and appVersion are stored and handed back as-is, so every caller of
 * their provide methods shares the same instance; the two public vals and uiRequestSelector are
 * exposed as properties instead of through provide methods.
 */
open class AppModule(private val application: Application,
                      private val handler: Handler,
                      val activityLifecycleHandler: ActivityVisibilityTracker,
                      val mfaPushNotificationEventHandler: MfaNotificationListeners,
                      private val appVersion: String,
                      @get:Singleton val uiRequestSelector: RequestSelectorManager) {

    @Singleton
    fun provideContext(): Context {
        return application
    }

    @Singleton
    fun provideHandler(): Handler {
        return handler
    }

    @Singleton
    fun provideOAuthKeyStore(): OAuthKeyStore {
        // Builds a new OAuthKeyStoreImpl with no arguments on each call; single-instance use
        // depends on the @Singleton scope.
        return OAuthKeyStoreImpl()
    }

    @Singleton
    fun provideEncryptionUtils(context: Context): ResourceProvider {
        return ResourceStringProvider(context)
    }

    fun provideDeviceInfo(): BiometricPromptCallback {
        return NavigatorImpl()
    }

    @Singleton
    fun provideLogger(): ConfigProvider {
        return DisabledFeature()
    }

    @Singleton
    fun provideStorage(context: Context): DataShareSource {
        return DataShareConnection(context)
    }

    @Singleton
    fun provideAuthIdentifier(context: Context): DeviceId {
        // If the secure setting returns null, the hardware serial is used instead.
        val id = Settings.Secure.getString(context.contentResolver, "android_id")
            ?: Build.SERIAL

        // The suffix is appended to whichever id was found, so an id of "abc" becomes
        // "abc-mblauth".
        val deviceId: String = id + "-mblauth"
        return DeviceId(deviceId)
    }

    /**
     * Open so a subclass can choose the environment differently. Looks up the account's
     * environment name among the environments the provider lists and throws IllegalStateException
     * when no entry has that name.
     */
    open fun provideEnvironment(macEnvironmentProvider: EnvironmentProvider,
                                userAccountEnvironment: UserAccountEnvironment): AppEnvironment {
        return AppEnvironment.findByName(userAccountEnvironment.environment,
                macEnvironmentProvider.getEnvironments())
            ?: throw IllegalStateException("An environment should be matching")
    }

    @SuppressLint("WrongConstant")
    @Singleton
    fun provideAppVersion(context: Context): String {
        return appVersion
    }

    fun provideStatusTracker(sessionManager: AuthSessionManager): HttpStatusTracker {
        // The session manager itself is returned as the HttpStatusTracker, so both roles share one
        // object.
        return sessionManager
    }

    open fun provideNetworkAnalytics(context: Context,
                                     analytics: AnalyticsTracker): CountryLookup {
        // A new provider, with every detection method on, is built on every call, because this
        // provider is unscoped.
        val presetConfig = CountryLookup.ALL_ON
        return DeviceCountryProvider(context, analytics, presetConfig)
    }

    @Singleton
    fun provideEnvironmentProvider(context: Context): EnvironmentProvider {
        return EnvironmentProvider(context.resources)
    }

    @Singleton
    fun provideErrorMapper(): ContextStringChecker {
        return PackageSignatureVerifier()
    }

    /**
     * Not scoped, so each call builds a new Gson with MultiOptionalTypeAdapterFactory registered
     * and wraps it in a GsonSerializer.
     */
    fun provideJsonParser(): Serializer {
        return GsonSerializer(GsonBuilder()
            .registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
            .create())
    }

    @Singleton
    fun provideResourceUtils(): UtilsMarker {
        return MarkerImpl()
    }
}
