/*
 * Builds a ProductionApi from fifteen inputs via ApiModule.provideProductionApi. Construction
 * stores the module and fifteen providers; get() resolves them left to right, unboxes the Long,
 * Integer and Boolean values and forwards them through the static provideProductionApi, which
 * rejects a null result. It mirrors OAuthApiFactory but takes an MfaErrorConverter and has no
 * AkamaiInterceptor input. It also places the client-id interceptor and status tracker before the
 * analytics tracker and scheduler, so argument lists cannot be copied between the two factories.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.channel.NetworkActivityInterceptor;
import app.environment.AppEnvironment;
import app.featureflag.UseSslProvider;
import app.mock.RequestSelectorManager;
import app.network.ClientIdInterceptor;
import app.network.SessionHeaderInterceptor;
import app.provider.Serializer;
import app.service.converter.MfaErrorConverter;
import com.valrevan.service.api.ProductionApi;
import com.valrevan.service.api.network.HttpStatusTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductionApiFactory implements Factory<ProductionApi> {
    private final ApiModule module;
    private final Provider<Context> context;
    private final Provider<AppEnvironment> configStore;
    /**
     * Unboxed with longValue() in get(); a null Long throws NullPointerException before any API is
     * built.
     */
    private final Provider<Long> timeoutMillis;
    /**
     * Unboxed with intValue(); a null value behaves the same way as a null timeout.
     */
    private final Provider<Integer> retryCount;
    /**
     * Holds a SessionHeaderInterceptor provider, passed fifth.
     */
    private final Provider<SessionHeaderInterceptor> clock;
    private final Provider<Serializer> httpClient;
    private final Provider<RequestSelectorManager> serializer;
    /**
     * Holds the MfaErrorConverter provider; it is passed eighth, after the RequestSelectorManager.
     */
    private final Provider<MfaErrorConverter> certificatePinner;
    private final Provider<UseSslProvider> tokenProvider;
    /**
     * Unboxed with booleanValue(); a null Boolean throws NullPointerException.
     */
    private final Provider<Boolean> debugFlag;
    /**
     * NetworkActivityInterceptor provider, passed eleventh.
     */
    private final Provider<NetworkActivityInterceptor> deviceInfo;
    /**
     * ClientIdInterceptor provider; unlike in OAuthApiFactory it comes right after the network
     * interceptor.
     */
    private final Provider<ClientIdInterceptor> requestSigner;
    private final Provider<HttpStatusTracker> statusTracker;
    /**
     * AnalyticsTracker provider, placed fourteenth, ahead of the scheduler.
     */
    private final Provider<AnalyticsTracker> sessionManager;
    private final Provider<io.reactivex.Scheduler> scheduler;
    /**
     * Keeps references only; no provider is invoked until get(), so dependencies are resolved per
     * call.
     */
    public ProductionApiFactory(ApiModule apiModule, Provider<Context> contextProvider, Provider<AppEnvironment> configStoreProvider, Provider<Long> timeoutMillisProvider, Provider<Integer> retryCountProvider, Provider<SessionHeaderInterceptor> clockProvider, Provider<Serializer> httpClientProvider, Provider<RequestSelectorManager> serializerProvider, Provider<MfaErrorConverter> certificatePinnerProvider, Provider<UseSslProvider> tokenProviderProvider, Provider<Boolean> debugFlagProvider, Provider<NetworkActivityInterceptor> deviceInfoProvider, Provider<ClientIdInterceptor> requestSignerProvider, Provider<HttpStatusTracker> statusTrackerProvider, Provider<AnalyticsTracker> sessionManagerProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
        this.module = apiModule;
        this.context = contextProvider;
        this.configStore = configStoreProvider;
        this.timeoutMillis = timeoutMillisProvider;
        this.retryCount = retryCountProvider;
        this.clock = clockProvider;
        this.httpClient = httpClientProvider;
        this.serializer = serializerProvider;
        this.certificatePinner = certificatePinnerProvider;
        this.tokenProvider = tokenProviderProvider;
        this.debugFlag = debugFlagProvider;
        this.deviceInfo = deviceInfoProvider;
        this.requestSigner = requestSignerProvider;
        this.statusTracker = statusTrackerProvider;
        this.sessionManager = sessionManagerProvider;
        this.scheduler = schedulerProvider;
    }

    /**
     * Static twin of the constructor with the same parameter order.
     */
    public static ProductionApiFactory create(ApiModule apiModule, Provider<Context> contextProvider, Provider<AppEnvironment> configStoreProvider, Provider<Long> timeoutMillisProvider, Provider<Integer> retryCountProvider, Provider<SessionHeaderInterceptor> clockProvider, Provider<Serializer> httpClientProvider, Provider<RequestSelectorManager> serializerProvider, Provider<MfaErrorConverter> certificatePinnerProvider, Provider<UseSslProvider> tokenProviderProvider, Provider<Boolean> debugFlagProvider, Provider<NetworkActivityInterceptor> deviceInfoProvider, Provider<ClientIdInterceptor> requestSignerProvider, Provider<HttpStatusTracker> statusTrackerProvider, Provider<AnalyticsTracker> sessionManagerProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
        return new ProductionApiFactory(apiModule, contextProvider, configStoreProvider, timeoutMillisProvider, retryCountProvider, clockProvider, httpClientProvider, serializerProvider, certificatePinnerProvider, tokenProviderProvider, debugFlagProvider, deviceInfoProvider, requestSignerProvider, statusTrackerProvider, sessionManagerProvider, schedulerProvider);
    }

    /**
     * For callers holding resolved values; forwards them unchanged to the module and throws
     * NullPointerException on a null result.
     */
    public static ProductionApi provideProductionApi(ApiModule apiModule, Context context, AppEnvironment appEnvironment, long timeoutMillis, int retryCount, SessionHeaderInterceptor sessionHeaderInterceptor, Serializer serializer, RequestSelectorManager requestSelectorManager, MfaErrorConverter mfaErrorConverter, UseSslProvider useSslProvider, boolean debugFlag, NetworkActivityInterceptor networkActivityInterceptor, ClientIdInterceptor clientIdInterceptor, HttpStatusTracker httpStatusTracker, AnalyticsTracker analyticsTracker, io.reactivex.Scheduler scheduler) {
        return Preconditions.checkNotNull(apiModule.provideProductionApi(context, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, serializer, requestSelectorManager, mfaErrorConverter, useSslProvider, debugFlag, networkActivityInterceptor, clientIdInterceptor, httpStatusTracker, analyticsTracker, scheduler));
    }

    @Override // injection.Factory, javax.inject.Provider
    public ProductionApi get() {
        // Providers resolve in field order; a throw in one leaves the later ones untouched and no
        // API is returned.
        return provideProductionApi(this.module, this.context.get(), this.configStore.get(), this.timeoutMillis.get().longValue(), this.retryCount.get().intValue(), this.clock.get(), this.httpClient.get(), this.serializer.get(), this.certificatePinner.get(), this.tokenProvider.get(), this.debugFlag.get().booleanValue(), this.deviceInfo.get(), this.requestSigner.get(), this.statusTracker.get(), this.sessionManager.get(), this.scheduler.get());
    }
}
