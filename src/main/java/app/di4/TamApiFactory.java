/*
 * Builds a TamAPI from fourteen inputs via ApiModule.provideTamApi. The module and fourteen
 * providers are stored at construction, and get() resolves them left to right, unboxes the Long,
 * Integer and Boolean values and forwards them through the static provideTamApi, which rejects
 * null with NullPointerException. Compared with OAuthApiFactory it takes a TamErrorConverter, the
 * type TamErrorConverterFactory produces, and has no SessionHeaderInterceptor or HttpStatusTracker
 * input.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import akamai.AkamaiInterceptor;
import app.channel.NetworkActivityInterceptor;
import app.environment.AppEnvironment;
import app.featureflag.UseSslProvider;
import app.mock.RequestSelectorManager;
import app.network.ClientIdInterceptor;
import app.provider.Serializer;
import com.valrevan.service.api.TamAPI;
import com.valrevan.service.api.TamErrorConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TamApiFactory implements Factory<TamAPI> {
    private final ApiModule module;
    private final Provider<Context> context;
    /**
     * AppEnvironment provider, second argument after the Context.
     */
    private final Provider<AppEnvironment> configStore;
    /**
     * Unboxed with longValue() in get(); a null value throws NullPointerException.
     */
    private final Provider<Long> timeoutMillis;
    /**
     * Unboxed with intValue(), with the same null behaviour.
     */
    private final Provider<Integer> retryCount;
    /**
     * Holds a Serializer provider; it is the fifth argument here because there is no
     * session-header input.
     */
    private final Provider<Serializer> httpClient;
    /**
     * RequestSelectorManager provider, sixth argument.
     */
    private final Provider<RequestSelectorManager> serializer;
    /**
     * TamErrorConverter provider, seventh argument.
     */
    private final Provider<TamErrorConverter> errorConverter;
    private final Provider<UseSslProvider> tokenProvider;
    /**
     * Unboxed with booleanValue(); a null value throws NullPointerException.
     */
    private final Provider<Boolean> debugFlag;
    /**
     * NetworkActivityInterceptor provider, tenth argument.
     */
    private final Provider<NetworkActivityInterceptor> deviceInfo;
    /**
     * AnalyticsTracker provider, passed eleventh.
     */
    private final Provider<AnalyticsTracker> sessionManager;
    private final Provider<io.reactivex.Scheduler> scheduler;
    /**
     * AkamaiInterceptor provider, passed after the scheduler.
     */
    private final Provider<AkamaiInterceptor> retryPolicy;
    /**
     * ClientIdInterceptor provider, the last argument.
     */
    private final Provider<ClientIdInterceptor> requestSigner;
    /**
     * Stores references only; nothing is resolved until get().
     */
    public TamApiFactory(ApiModule apiModule, Provider<Context> contextProvider, Provider<AppEnvironment> configStoreProvider, Provider<Long> timeoutMillisProvider, Provider<Integer> retryCountProvider, Provider<Serializer> httpClientProvider, Provider<RequestSelectorManager> serializerProvider, Provider<TamErrorConverter> errorConverterProvider, Provider<UseSslProvider> tokenProviderProvider, Provider<Boolean> debugFlagProvider, Provider<NetworkActivityInterceptor> deviceInfoProvider, Provider<AnalyticsTracker> sessionManagerProvider, Provider<io.reactivex.Scheduler> schedulerProvider, Provider<AkamaiInterceptor> retryPolicyProvider, Provider<ClientIdInterceptor> requestSignerProvider) {
        this.module = apiModule;
        this.context = contextProvider;
        this.configStore = configStoreProvider;
        this.timeoutMillis = timeoutMillisProvider;
        this.retryCount = retryCountProvider;
        this.httpClient = httpClientProvider;
        this.serializer = serializerProvider;
        this.errorConverter = errorConverterProvider;
        this.tokenProvider = tokenProviderProvider;
        this.debugFlag = debugFlagProvider;
        this.deviceInfo = deviceInfoProvider;
        this.sessionManager = sessionManagerProvider;
        this.scheduler = schedulerProvider;
        this.retryPolicy = retryPolicyProvider;
        this.requestSigner = requestSignerProvider;
    }

    /**
     * Same parameter order as the constructor.
     */
    public static TamApiFactory create(ApiModule apiModule, Provider<Context> contextProvider, Provider<AppEnvironment> configStoreProvider, Provider<Long> timeoutMillisProvider, Provider<Integer> retryCountProvider, Provider<Serializer> httpClientProvider, Provider<RequestSelectorManager> serializerProvider, Provider<TamErrorConverter> errorConverterProvider, Provider<UseSslProvider> tokenProviderProvider, Provider<Boolean> debugFlagProvider, Provider<NetworkActivityInterceptor> deviceInfoProvider, Provider<AnalyticsTracker> sessionManagerProvider, Provider<io.reactivex.Scheduler> schedulerProvider, Provider<AkamaiInterceptor> retryPolicyProvider, Provider<ClientIdInterceptor> requestSignerProvider) {
        return new TamApiFactory(apiModule, contextProvider, configStoreProvider, timeoutMillisProvider, retryCountProvider, httpClientProvider, serializerProvider, errorConverterProvider, tokenProviderProvider, debugFlagProvider, deviceInfoProvider, sessionManagerProvider, schedulerProvider, retryPolicyProvider, requestSignerProvider);
    }

    /**
     * Forwards resolved values unchanged to the module and returns its non-null result, throwing
     * NullPointerException otherwise.
     */
    public static TamAPI provideTamApi(ApiModule apiModule, Context context, AppEnvironment appEnvironment, long timeoutMillis, int retryCount, Serializer serializer, RequestSelectorManager requestSelectorManager, TamErrorConverter tamErrorConverter, UseSslProvider useSslProvider, boolean debugFlag, NetworkActivityInterceptor networkActivityInterceptor, AnalyticsTracker analyticsTracker, io.reactivex.Scheduler scheduler, AkamaiInterceptor akamaiInterceptor, ClientIdInterceptor clientIdInterceptor) {
        return Preconditions.checkNotNull(apiModule.provideTamApi(context, appEnvironment, timeoutMillis, retryCount, serializer, requestSelectorManager, tamErrorConverter, useSslProvider, debugFlag, networkActivityInterceptor, analyticsTracker, scheduler, akamaiInterceptor, clientIdInterceptor));
    }

    @Override // injection.Factory, javax.inject.Provider
    public TamAPI get() {
        // Providers resolve in field order; if one throws, the later ones are skipped and no API
        // is built. Nothing is cached, so any reuse comes from the module or the providers.
        return provideTamApi(this.module, this.context.get(), this.configStore.get(), this.timeoutMillis.get().longValue(), this.retryCount.get().intValue(), this.httpClient.get(), this.serializer.get(), this.errorConverter.get(), this.tokenProvider.get(), this.debugFlag.get().booleanValue(), this.deviceInfo.get(), this.sessionManager.get(), this.scheduler.get(), this.retryPolicy.get(), this.requestSigner.get());
    }
}
