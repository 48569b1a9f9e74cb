/*
 * Builds an OAuthAPI from sixteen inputs by forwarding them to ApiModule.provideOAuthApi. The
 * constructor and create only store the module and sixteen providers; get() resolves every
 * provider left to right, unboxes the Long, Integer and Boolean values, and passes them all to the
 * static provideOAuthApi, which rejects a null result. Field names often differ from the types
 * they hold, so the types, not the names, tell which input sits where. The OAuthErrorConverter
 * input is the type OAuthErrorConverterFactory produces.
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
import app.network.SessionHeaderInterceptor;
import app.provider.Serializer;
import com.valrevan.service.api.OAuthAPI;
import com.valrevan.service.api.OAuthErrorConverter;
import com.valrevan.service.api.network.HttpStatusTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthApiFactory implements Factory<OAuthAPI> {
    private final ApiModule module;
    private final Provider<Context> context;
    private final Provider<AppEnvironment> configStore;
    /**
     * Boxed Long provider; get() unboxes it with longValue(), so a null value throws
     * NullPointerException before the module is called.
     */
    private final Provider<Long> timeoutMillis;
    /**
     * Unboxed with intValue() in get(); a null value fails the same way as the timeout.
     */
    private final Provider<Integer> retryCount;
    /**
     * The provider type is SessionHeaderInterceptor; its value goes fifth into provideOAuthApi.
     */
    private final Provider<SessionHeaderInterceptor> clock;
    private final Provider<Serializer> httpClient;
    private final Provider<RequestSelectorManager> serializer;
    private final Provider<OAuthErrorConverter> errorConverter;
    private final Provider<UseSslProvider> tokenProvider;
    /**
     * Unboxed with booleanValue(); a null Boolean throws NullPointerException.
     */
    private final Provider<Boolean> debugFlag;
    private final Provider<NetworkActivityInterceptor> deviceInfo;
    private final Provider<AnalyticsTracker> sessionManager;
    private final Provider<io.reactivex.Scheduler> scheduler;
    /**
     * Supplies the AkamaiInterceptor, passed fourteenth, after the scheduler.
     */
    private final Provider<AkamaiInterceptor> retryPolicy;
    private final Provider<ClientIdInterceptor> requestSigner;
    private final Provider<HttpStatusTracker> statusTracker;
    /**
     * Only stores references; no provider is called, so no dependency is touched until get().
     */
    public OAuthApiFactory(ApiModule apiModule, Provider<Context> contextProvider, Provider<AppEnvironment> configStoreProvider, Provider<Long> timeoutMillisProvider, Provider<Integer> retryCountProvider, Provider<SessionHeaderInterceptor> clockProvider, Provider<Serializer> httpClientProvider, Provider<RequestSelectorManager> serializerProvider, Provider<OAuthErrorConverter> errorConverterProvider, Provider<UseSslProvider> tokenProviderProvider, Provider<Boolean> debugFlagProvider, Provider<NetworkActivityInterceptor> deviceInfoProvider, Provider<AnalyticsTracker> sessionManagerProvider, Provider<io.reactivex.Scheduler> schedulerProvider, Provider<AkamaiInterceptor> retryPolicyProvider, Provider<ClientIdInterceptor> requestSignerProvider, Provider<HttpStatusTracker> statusTrackerProvider) {
        this.module = apiModule;
        this.context = contextProvider;
        this.configStore = configStoreProvider;
        this.timeoutMillis = timeoutMillisProvider;
        this.retryCount = retryCountProvider;
        this.clock = clockProvider;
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
        this.statusTracker = statusTrackerProvider;
    }

    /**
     * Equivalent to the constructor; the provider types all differ, so passing two of them in
     * swapped positions fails to compile rather than misrouting a value.
     */
    public static OAuthApiFactory create(ApiModule apiModule, Provider<Context> contextProvider, Provider<AppEnvironment> configStoreProvider, Provider<Long> timeoutMillisProvider, Provider<Integer> retryCountProvider, Provider<SessionHeaderInterceptor> clockProvider, Provider<Serializer> httpClientProvider, Provider<RequestSelectorManager> serializerProvider, Provider<OAuthErrorConverter> errorConverterProvider, Provider<UseSslProvider> tokenProviderProvider, Provider<Boolean> debugFlagProvider, Provider<NetworkActivityInterceptor> deviceInfoProvider, Provider<AnalyticsTracker> sessionManagerProvider, Provider<io.reactivex.Scheduler> schedulerProvider, Provider<AkamaiInterceptor> retryPolicyProvider, Provider<ClientIdInterceptor> requestSignerProvider, Provider<HttpStatusTracker> statusTrackerProvider) {
        return new OAuthApiFactory(apiModule, contextProvider, configStoreProvider, timeoutMillisProvider, retryCountProvider, clockProvider, httpClientProvider, serializerProvider, errorConverterProvider, tokenProviderProvider, debugFlagProvider, deviceInfoProvider, sessionManagerProvider, schedulerProvider, retryPolicyProvider, requestSignerProvider, statusTrackerProvider);
    }

    /**
     * Entry point for callers holding plain values; forwards them in the same order to the module
     * and throws NullPointerException if provideOAuthApi returns null. The Akamai, client-id and
     * status-tracker inputs come last here, unlike the ordering in ProductionApiFactory.
     */
    public static OAuthAPI provideOAuthApi(ApiModule apiModule, Context context, AppEnvironment appEnvironment, long timeoutMillis, int retryCount, SessionHeaderInterceptor sessionHeaderInterceptor, Serializer serializer, RequestSelectorManager requestSelectorManager, OAuthErrorConverter oAuthErrorConverter, UseSslProvider useSslProvider, boolean debugFlag, NetworkActivityInterceptor networkActivityInterceptor, AnalyticsTracker analyticsTracker, io.reactivex.Scheduler scheduler, AkamaiInterceptor akamaiInterceptor, ClientIdInterceptor clientIdInterceptor, HttpStatusTracker httpStatusTracker) {
        return Preconditions.checkNotNull(apiModule.provideOAuthApi(context, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, serializer, requestSelectorManager, oAuthErrorConverter, useSslProvider, debugFlag, networkActivityInterceptor, analyticsTracker, scheduler, akamaiInterceptor, clientIdInterceptor, httpStatusTracker));
    }

    @Override // injection.Factory, javax.inject.Provider
    public OAuthAPI get() {
        // Arguments are evaluated left to right, so providers are resolved in field order; if one
        // throws, later providers are not called and nothing is built.
        return provideOAuthApi(this.module, this.context.get(), this.configStore.get(), this.timeoutMillis.get().longValue(), this.retryCount.get().intValue(), this.clock.get(), this.httpClient.get(), this.serializer.get(), this.errorConverter.get(), this.tokenProvider.get(), this.debugFlag.get().booleanValue(), this.deviceInfo.get(), this.sessionManager.get(), this.scheduler.get(), this.retryPolicy.get(), this.requestSigner.get(), this.statusTracker.get());
    }
}
