/*
 * Dagger module that builds the app's network API singletons. Each API provider checks
 * environment.isMock once and returns either a mock backed by bundled asset files or a real
 * client. The real clients are wired from interceptors, error converters, an SSL flag subject,
 * analytics and the UI scheduler, all provided further down in this module. Every error converter
 * receives the same singleton BehaviorSubject<Boolean>, so they share one SSL exception flag. The
 * akamai interceptor, the route store and the config store come in through the constructor and are
 * either returned as they are or passed into interceptors.
 */
package app.di4

import akamai.AkamaiInterceptor
import android.content.Context
import android.content.pm.PackageInfo
import analytics2.AnalyticsTracker
import app.channel.AemContentProvider
import app.channel.ApigeeApiProvider
import app.channel.ChannelServicesClient
import app.channel.ChannelServicesV2Provider
import app.channel.NetworkActivityInterceptor
import app.channel.NewToBankApiClient
import app.channel.OAuthApiProvider
import app.channel.ProductionApiProvider
import app.channel.TamApiProvider
import app.channel.DravoTroClient
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.errors.MacServiceErrorConverter2
import app.featureflag.UseSslProvider
import app.mock.DefaultErrorConverter
import app.mock.ErrorConverter
import app.mock.FileAssetManager
import app.mock.MockAssetLoader
import app.mock.RequestSelectorManager
import app.network.AppRepositoryInterceptor
import app.network.ClientIdInterceptor
import app.network.SessionHeaderInterceptor
import app.network.TokenRefreshAuthenticator
import app.payment2.PrimitiveConfigStore
import app.payment2.SettingsStore
import app.provider.Serializer
import app.routes.TargetRouteStore
import app.service.converter.ErrorV2Converter
import app.service.converter.MfaErrorConverter
import app.dravotro.DravoTroRepository
import au.com.valrevan.utils.getOwnPackageInfo
import com.valrevan.service.api.AemContentAPI
import com.valrevan.service.api.ApigeeAPI
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.ChannelServicesV2API
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.OAuthAPI
import com.valrevan.service.api.OAuthErrorConverter
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.TamAPI
import com.valrevan.service.api.TamErrorConverter
import com.valrevan.service.api.DravoTroApi
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.exception.UnAuthenticatedMacServiceThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import com.valrevan.service.api.mock.MockAemContentApi
import com.valrevan.service.api.mock.MockApigeeApi
import com.valrevan.service.api.mock.MockChannelApi
import com.valrevan.service.api.mock.MockChannelV2Api
import com.valrevan.service.api.mock.MockNewToBankApi
import com.valrevan.service.api.mock.MockOAuthApi
import com.valrevan.service.api.mock.MockProductionApi
import com.valrevan.service.api.mock.MockTamApi
import com.valrevan.service.api.mock.MockDravoTroApi
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
import com.valrevan.service.api.network.HttpStatusTracker
import dagger.Lazy
import dagger.Module
import dagger.Provides
import errors.ErrorResponseConverter
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

/**
 * The class is open and getDefaultLimit and getDefaultHeaders are open, so a subclass can change
 * those defaults. The three constructor values are created by whoever builds the module; the
 * providers below hand them out or reuse them and never construct them.
 */
@Module
open class ApiModule constructor(
    private val akamaiInterceptor: AkamaiInterceptor,
    private val targetRouteRepository: TargetRouteStore,
    private val appRepository: PrimitiveConfigStore
) {

    companion object

    @Provides
    @Singleton
    fun provideApigeeApi(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        requestInterceptor: SessionHeaderInterceptor,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        errorHandler: MacServiceErrorConverter2,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        networkActivitiesInterceptor: NetworkActivityInterceptor,
        commonServiceInterceptor: ClientIdInterceptor,
        httpStatusTracker: HttpStatusTracker,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler
    ): ApigeeAPI = if (environment.isMock) {
        // The mock reads responses through a loader that uses the injected
        // MacServiceErrorConverter2. It also receives a fresh AutoValueRandomiser and the Context.
        MockApigeeApi(
            createMockAssetManager(context, serializer, requestSelector, errorHandler, delayMillis),
            AutoValueRandomiser(),
            context
        )
    } else {
        // environment.isMock only chooses which class is built here. useMockApi is a separate flag
        // forwarded to the real client, which decides what it does. Arguments are positional up to
        // the null, so their order must match the client's constructor.
        ApigeeApiProvider(
            environment,
            timeout,
            requestInterceptor,
            serializer,
            errorHandler,
            sslModel,
            useMockApi,
            networkActivitiesInterceptor,
            commonServiceInterceptor,
            httpStatusTracker,
            null,
            analytics = analytics,
            uiScheduler = uiScheduler
        )
    }

    /**
     * Uses MfaErrorConverter for both the mock and the real client. Unlike the Apigee client, the
     * real client is not given the environment or the serializer.
     */
    @Provides
    @Singleton
    fun provideProductionApi(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        requestInterceptor: SessionHeaderInterceptor,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        errorConverter: MfaErrorConverter,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        networkActivitiesInterceptor: NetworkActivityInterceptor,
        commonServiceInterceptor: ClientIdInterceptor,
        httpStatusTracker: HttpStatusTracker,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler
    ): ProductionApi = if (environment.isMock) {
        // Same mock shape as Apigee: an asset loader, a randomiser and the Context, differing only
        // in the error converter passed to the loader.
        MockProductionApi(
            createMockAssetManager(context, serializer, requestSelector, errorConverter, delayMillis),
            AutoValueRandomiser(),
            context
        )
    } else {
        // Takes context.resources rather than the whole Context. The named arguments after the
        // null, including the trailing analytics, can appear in any order; the positional ones
        // cannot.
        ProductionApiProvider(
            timeout,
            sslModel,
            requestInterceptor,
            useMockApi,
            networkActivitiesInterceptor,
            commonServiceInterceptor,
            httpStatusTracker,
            null,
            errorConverter = errorConverter,
            resources = context.resources,
            uiScheduler = uiScheduler
        ,  analytics = analytics)
    }

    /**
     * The content API gets no session header interceptor, client id interceptor, network activity
     * interceptor or status tracker, so its requests skip those hooks.
     */
    @Provides
    @Singleton
    fun provideAemContentApi(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler
    ): AemContentAPI =
        if (environment.isMock) {
            // Builds a new DefaultErrorConverter inline instead of injecting one, so this mock's
            // loader does not share the SSL flag subject.
            MockAemContentApi(
                createMockAssetManager(context, serializer, requestSelector, DefaultErrorConverter(), delayMillis)
            )
        } else {
            // All arguments are positional, including the scheduler and analytics, so reordering
            // the constructor parameters breaks this call.
            AemContentProvider(
                environment,
                timeout,
                null,
                sslModel,
                useMockApi,
                uiScheduler,
                analytics)
        }

    /**
     * The two-branch when behaves like the if/else in the other providers.
     */
    @Provides
    @Singleton
    fun provideChannelServicesApi(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        requestInterceptor: SessionHeaderInterceptor,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        errorHandler: MfaErrorConverter,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        networkActivitiesInterceptor: NetworkActivityInterceptor,
        commonServiceInterceptor: ClientIdInterceptor,
        httpStatusTracker: HttpStatusTracker,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler
    ): ChannelServicesAPI =
        when {
            // This mock takes a fourth, null argument that the other randomised mocks do not have.
            environment.isMock -> MockChannelApi(
                createMockAssetManager(context, serializer, requestSelector, errorHandler, delayMillis),
                AutoValueRandomiser(),
                context,
                null
            )
            else -> ChannelServicesClient(
                environment,
                timeout,
                requestInterceptor,
                serializer,
                errorHandler,
                sslModel,
                useMockApi,
                networkActivitiesInterceptor,
                commonServiceInterceptor,
                httpStatusTracker,
                null,
                uiScheduler = uiScheduler,
                analytics = analytics
            )
        }

    /**
     * The version 2 channel API uses ErrorV2Converter on both paths; the wiring is otherwise the
     * same as the version 1 provider.
     */
    @Provides
    @Singleton
    fun provideChannelServicesV2Api(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        requestInterceptor: SessionHeaderInterceptor,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        errorHandler: ErrorV2Converter,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        networkActivitiesInterceptor: NetworkActivityInterceptor,
        commonServiceInterceptor: ClientIdInterceptor,
        httpStatusTracker: HttpStatusTracker,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler
    ): ChannelServicesV2API =
        when {
            environment.isMock -> MockChannelV2Api(
                createMockAssetManager(context, serializer, requestSelector, errorHandler, delayMillis),
                AutoValueRandomiser(),
                context
            )
            else -> ChannelServicesV2Provider(
                environment,
                timeout,
                requestInterceptor,
                serializer,
                errorHandler,
                sslModel,
                useMockApi,
                networkActivitiesInterceptor,
                commonServiceInterceptor,
                httpStatusTracker,
                null,
                uiScheduler = uiScheduler,
                analytics = analytics
            )
        }

    /**
     * Uses the generic ErrorResponseConverter from provideErrorConverter rather than one of the
     * service-specific converters.
     */
    @Provides
    @Singleton
    fun provideNewToBankApi(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        requestInterceptor: SessionHeaderInterceptor,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        errorConverter: ErrorResponseConverter,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        networkActivitiesInterceptor: NetworkActivityInterceptor,
        commonServiceInterceptor: ClientIdInterceptor,
        httpStatusTracker: HttpStatusTracker,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler
    ): NewToBankAPI = if (environment.isMock) {
        MockNewToBankApi(
            createMockAssetManager(context, serializer, requestSelector, errorConverter, delayMillis),
            AutoValueRandomiser(),
            context
        )
    } else {
        // This client takes two positional nulls before the named scheduler and analytics
        // arguments.
        NewToBankApiClient(
            environment,
            timeout,
            requestInterceptor,
            serializer,
            errorConverter,
            sslModel,
            useMockApi,
            networkActivitiesInterceptor,
            commonServiceInterceptor,
            httpStatusTracker,
            null,
            null,
            uiScheduler = uiScheduler,
            analytics = analytics
        )
    }

    /**
     * The only provider besides TAM that takes AkamaiInterceptor from the graph. That interceptor
     * resolves to the constructor instance returned by provideAkamaiInterceptor.
     */
    @Provides
    @Singleton
    fun provideOAuthApi(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        requestInterceptor: SessionHeaderInterceptor,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        oAuthErrorConverter: OAuthErrorConverter,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        networkActivitiesInterceptor: NetworkActivityInterceptor,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler,
        akamaiInterceptor: AkamaiInterceptor,
        commonServiceInterceptor: ClientIdInterceptor,
        httpStatusTracker: HttpStatusTracker
    ): OAuthAPI = if (environment.isMock) {
        // The OAuth mock receives only the asset loader, with no randomiser or Context.
        MockOAuthApi(
            createMockAssetManager(context, serializer, requestSelector, oAuthErrorConverter, delayMillis)
        )
    } else {
        OAuthApiProvider(
            environment,
            timeout,
            requestInterceptor,
            oAuthErrorConverter,
            sslModel,
            useMockApi,
            networkActivitiesInterceptor,
            akamaiInterceptor,
            commonServiceInterceptor,
            httpStatusTracker,
            null,
            uiScheduler = uiScheduler,
            analytics = analytics
        )
    }

    /**
     * TAM's real client gets neither a SessionHeaderInterceptor nor an HttpStatusTracker, so
     * session headers and status tracking are not applied through this wiring.
     */
    @Provides
    @Singleton
    fun provideTamApi(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        tamErrorConverter: TamErrorConverter,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        networkActivitiesInterceptor: NetworkActivityInterceptor,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler,
        akamaiInterceptor: AkamaiInterceptor,
        commonServiceInterceptor: ClientIdInterceptor
    ): TamAPI = if (environment.isMock) {
        MockTamApi(
            createMockAssetManager(context, serializer, requestSelector, tamErrorConverter, delayMillis)
        )
    } else {
        TamApiProvider(
            environment,
            timeout,
            tamErrorConverter,
            sslModel,
            useMockApi,
            networkActivitiesInterceptor,
            akamaiInterceptor,
            commonServiceInterceptor,
            null,
            uiScheduler = uiScheduler,
            analytics = analytics
        )
    }

    /**
     * The only real client that receives AppRepositoryInterceptor and TokenRefreshAuthenticator.
     * The authenticator is built from lazy session and repository handles.
     */
    @Provides
    @Singleton
    fun provideDravoTroApi(
        context: Context,
        environment: AppEnvironment,
        timeout: Long,
        delayMillis: Int,
        requestInterceptor: SessionHeaderInterceptor,
        dravoTroInterceptor: AppRepositoryInterceptor,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        errorHandler: MfaErrorConverter,
        sslModel: UseSslProvider,
        useMockApi: Boolean,
        networkActivitiesInterceptor: NetworkActivityInterceptor,
        commonServiceInterceptor: ClientIdInterceptor,
        httpStatusTracker: HttpStatusTracker,
        authenticator: TokenRefreshAuthenticator,
        analytics: AnalyticsTracker,
        @UiScheduler uiScheduler: Scheduler
    ): DravoTroApi = when {
        environment.isMock -> MockDravoTroApi(
            createMockAssetManager(
                context,
                serializer,
                requestSelector,
                errorHandler,
                delayMillis
            )
        )
        else -> DravoTroClient(
            environment,
            timeout,
            requestInterceptor,
            dravoTroInterceptor,
            serializer,
            errorHandler,
            sslModel,
            useMockApi,
            networkActivitiesInterceptor,
            commonServiceInterceptor,
            httpStatusTracker,
            authenticator,
            uiScheduler,
            analytics
        )
    }


    /**
     * Mock responses are loaded from the "mock" asset folder, with "default.json" as the fallback
     * file name. The error map is rebuilt on each call, so every mock API holds its own throwable
     * instances. With map +, entries from errorMap win on duplicate keys: passing "Error network"
     * to a custom throwable replaces the built-in network error. The calls in this module never
     * pass errorMap, so they get only the four built-in entries.
     */
    protected fun createMockAssetManager(
        context: Context,
        serializer: Serializer,
        requestSelector: RequestSelectorManager,
        httpBodyTransformer: ErrorConverter,
        delayMillis: Int,
        errorMap: HashMap<String, Throwable> = HashMap()
    ): MockAssetLoader =
        MockAssetLoader(
            serializer,
            FileAssetManager(context, "mock"),
            requestSelector,
            "default.json",
            delayMillis,
            mapOf<String, Throwable>(
                Pair("Error unknown", UnknownMacServiceThrowable("Generic error mock")),
                Pair(
                    "Error network",
                    NetworkMacServiceThrowable("No internet connection found", "No internet connection found")
                ),
                Pair("Error unauthenticated", UnAuthenticatedMacServiceThrowable()),
                Pair("Error corrupted", CorruptedSessionMacServiceThrowable())
            ) + errorMap,
            customConfig = getDefaultHeaders(),
            errorConverter = httpBodyTransformer
        )

    fun isMockEnabled() = false

    /**
     * A plain open method rather than a Dagger binding; a subclass may override the value of 800.
     */
    open fun getDefaultLimit(): Int = 800

    /**
     * Empty by default. Its result becomes customConfig for every mock loader built by
     * createMockAssetManager.
     */
    protected open fun getDefaultHeaders() = mapOf<String, String>()

    fun getTimeout(): Long = 120

    /**
     * Bound as the "UserAgent" string that the request interceptor and the DravoTro interceptor
     * ask for.
     */
    @Singleton
    @Provides
    @StringQualifier(value = "UserAgent")
    fun getUserAgent(context: Context): String {
        // Either the package info or its versionName may be null.
        val packageInfo: PackageInfo? = context.getOwnPackageInfo()
        val packageName = packageInfo?.versionName

        // Kotlin string templates print null as "null": versionName "5.2" gives "android:5.2", and
        // missing package info gives "android:null".
        return "android:$packageName"
    }

    /**
     * A single shared flag that starts at false. Every error converter provider below injects this
     * same instance, and a BehaviorSubject replays its latest value to each new subscriber.
     */
    @Provides
    @Singleton
    fun provideSslExceptionSubject(): BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Re-exposes the constructor's store, so anything injecting TargetRouteStore gets that exact
     * object.
     */
    @Provides
    @Singleton
    fun provideTargetRouteRepository(): TargetRouteStore = targetRouteRepository

    /**
     * environment.clientId is read once, when the singleton is first created. Later changes to the
     * environment are not picked up by this interceptor.
     */
    @Provides
    @Singleton
    fun provideCommonServiceInterceptor(
        context: Context,
        environment: AppEnvironment,
        targetRouteRepository: TargetRouteStore
    ): ClientIdInterceptor =
        ClientIdInterceptor(context, environment.clientId, targetRouteRepository)

    /**
     * Dagger's Lazy defers creating the session manager and repository until the authenticator
     * first calls get(), and then reuses the same instance.
     */
    @Provides
    @Singleton
    fun provideAuthenticator(
        sessionManager: Lazy<AuthSessionManager>,
        dravoTroRepository: Lazy<DravoTroRepository>
    ): TokenRefreshAuthenticator =
        TokenRefreshAuthenticator(sessionManager, dravoTroRepository)

    /**
     * Returns the constructor instance and uses none of its parameters. Dagger still has to
     * resolve Context, AnalyticsTracker and SettingsStore for the component to compile.
     */
    @Provides
    @Singleton
    fun provideAkamaiInterceptor(context: Context, analytics: AnalyticsTracker, featureFlagManager: SettingsStore): AkamaiInterceptor = akamaiInterceptor

    /**
     * Unscoped, so each injection point gets a new interceptor, all wrapping the same constructor
     * appRepository. The qualified string must still be bound for the graph to build.
     */
    @Provides
    fun provideDravoTroInterceptor(@StringQualifier(value = "UserAgent") appVersion: String):
            AppRepositoryInterceptor =
        AppRepositoryInterceptor(appRepository)

    /**
     * Unscoped: each consumer gets its own instance built from the shared session manager, the
     * UserAgent string and the "COMMON"-qualified string.
     */
    @Provides
    fun provideRequestInterceptor(
        sessionManager: AuthSessionManager,
        @StringQualifier(value = "UserAgent") appVersion: String,
        @StringQualifier(value = "COMMON") clientVersion: String
    ): SessionHeaderInterceptor =
        SessionHeaderInterceptor(sessionManager, appVersion, clientVersion)

    /**
     * Shares the constructor's appRepository with AppRepositoryInterceptor, so both read the same
     * config store.
     */
    @Provides
    @Singleton
    fun provideNetworkActivitiesInterceptor(
        analytics: AnalyticsTracker,
        context: Context
    ): NetworkActivityInterceptor = NetworkActivityInterceptor(analytics, context, appRepository)

    /**
     * The converter providers from here down are unscoped, and their return types are inferred
     * from the constructor call, which is the type Dagger binds. Each injection gets a new
     * converter, but all of them share the singleton SSL subject.
     */
    @Provides
    fun provideErrorConverter(
        serializer: Serializer,
        sslException: BehaviorSubject<Boolean>,
        analytics: AnalyticsTracker
    ) =
        ErrorResponseConverter(serializer, sslException, analytics)

    /**
     * This is the converter injected into the Production, ChannelServices and DravoTro providers.
     */
    @Provides
    fun provideServiceErrorHandler(
        serializer: Serializer,
        sslException: BehaviorSubject<Boolean>,
        analytics: AnalyticsTracker
    ) =
        MfaErrorConverter(serializer, sslException, analytics)

    /**
     * Consumed only by the version 2 channel services provider.
     */
    @Provides
    fun provideServiceErrorHandlerV2(
        serializer: Serializer,
        sslException: BehaviorSubject<Boolean>,
        analytics: AnalyticsTracker
    ) =
        ErrorV2Converter(serializer, sslException, analytics)

    /**
     * Consumed by the TAM provider on both its mock and real paths.
     */
    @Provides
    fun provideTamErrorConverter(
        serializer: Serializer,
        sslException: BehaviorSubject<Boolean>,
        analytics: AnalyticsTracker
    ) =
        TamErrorConverter(serializer, sslException, analytics)

    /**
     * Injected into the OAuth provider, which also passes it to its mock loader.
     */
    @Provides
    fun provideOAuthErrorConverter(
        serializer: Serializer,
        sslException: BehaviorSubject<Boolean>,
        analytics: AnalyticsTracker
    ) =
        OAuthErrorConverter(serializer, sslException, analytics)

    /**
     * The converter used by the Apigee provider on both paths.
     */
    @Provides
    fun provideGenericErrorHandler(
        serializer: Serializer,
        sslException: BehaviorSubject<Boolean>,
        analytics: AnalyticsTracker
    ) =
        MacServiceErrorConverter2(serializer, sslException, analytics)
}
