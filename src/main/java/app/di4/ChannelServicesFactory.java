/*
 * Builds the ChannelServicesAPI client through ApiModule.provideChannelServicesApi. It needs the
 * same fifteen kinds of input as ApigeeApiFactory, except that errors go through an
 * MfaErrorConverter instead of a MacServiceErrorConverter2. get() pulls each provider afresh,
 * unboxes the Long, Integer and Boolean values into primitives, and passes everything in order to
 * the static provideChannelServicesApi. That method rejects a null module result.
 */
package app.di4;

import android.content.Context;

import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.network.HttpStatusTracker;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import app.channel.NetworkActivityInterceptor;
import app.environment.AppEnvironment;
import app.featureflag.UseSslProvider;
import app.mock.RequestSelectorManager;
import app.network.ClientIdInterceptor;
import app.network.SessionHeaderInterceptor;
import app.provider.Serializer;
import app.service.converter.MfaErrorConverter;
import dagger.internal.Factory;

public final class ChannelServicesFactory implements Factory<ChannelServicesAPI> {
    /**
     * Receives the resolved values and constructs the client.
     */
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppEnvironment> configProvider;

    /**
     * Boxed Long unboxed into the long timeout parameter. retryProvider (Integer) and
     * debugProvider (Boolean) are unboxed the same way, so a null from any of the three throws
     * NullPointerException in get() before the module is called.
     */
    private final Provider<Long> timeoutProvider;

    private final Provider<Integer> retryProvider;

    /**
     * Takes the SessionHeaderInterceptor type that SettingsFactory builds, the same type
     * ApigeeApiFactory takes.
     */
    private final Provider<SessionHeaderInterceptor> interceptorProvider;

    private final Provider<Serializer> tokenProvider;

    private final Provider<RequestSelectorManager> clientProvider;

    /**
     * Supplies the MfaErrorConverter, the one input whose type differs from ApigeeApiFactory's
     * error converter.
     */
    private final Provider<MfaErrorConverter> serviceProvider;

    private final Provider<UseSslProvider> loggerProvider;

    private final Provider<Boolean> debugProvider;

    private final Provider<NetworkActivityInterceptor> endpointProvider;

    private final Provider<ClientIdInterceptor> cacheProvider;

    private final Provider<HttpStatusTracker> statusTrackerProvider;

    private final Provider<AnalyticsTracker> tokenProvider2;

    private final Provider<io.reactivex.Scheduler> schedulerProvider;

    public ChannelServicesFactory(ApiModule module, Provider<Context> contextProvider,
            Provider<AppEnvironment> configProvider, Provider<Long> timeoutProvider,
            Provider<Integer> retryProvider, Provider<SessionHeaderInterceptor> interceptorProvider,
            Provider<Serializer> tokenProvider, Provider<RequestSelectorManager> clientProvider,
            Provider<MfaErrorConverter> serviceProvider, Provider<UseSslProvider> loggerProvider,
            Provider<Boolean> debugProvider, Provider<NetworkActivityInterceptor> endpointProvider,
            Provider<ClientIdInterceptor> cacheProvider, Provider<HttpStatusTracker> statusTrackerProvider,
            Provider<AnalyticsTracker> tokenProvider2, Provider<io.reactivex.Scheduler> schedulerProvider) {
        // Only records the providers; nothing is resolved until get().
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.timeoutProvider = timeoutProvider;
        this.retryProvider = retryProvider;
        this.interceptorProvider = interceptorProvider;
        this.tokenProvider = tokenProvider;
        this.clientProvider = clientProvider;
        this.serviceProvider = serviceProvider;
        this.loggerProvider = loggerProvider;
        this.debugProvider = debugProvider;
        this.endpointProvider = endpointProvider;
        this.cacheProvider = cacheProvider;
        this.statusTrackerProvider = statusTrackerProvider;
        this.tokenProvider2 = tokenProvider2;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static equivalent of the constructor, keeping the same parameter order.
     */
    public static ChannelServicesFactory create(ApiModule module, Provider<Context> contextProvider,
            Provider<AppEnvironment> configProvider, Provider<Long> timeoutProvider,
            Provider<Integer> retryProvider, Provider<SessionHeaderInterceptor> interceptorProvider,
            Provider<Serializer> tokenProvider, Provider<RequestSelectorManager> clientProvider,
            Provider<MfaErrorConverter> serviceProvider, Provider<UseSslProvider> loggerProvider,
            Provider<Boolean> debugProvider, Provider<NetworkActivityInterceptor> endpointProvider,
            Provider<ClientIdInterceptor> cacheProvider, Provider<HttpStatusTracker> statusTrackerProvider,
            Provider<AnalyticsTracker> tokenProvider2, Provider<io.reactivex.Scheduler> schedulerProvider) {
        return new ChannelServicesFactory(module, contextProvider, configProvider, timeoutProvider, retryProvider, interceptorProvider,
                tokenProvider, clientProvider, serviceProvider, loggerProvider, debugProvider, endpointProvider, cacheProvider, statusTrackerProvider,
                tokenProvider2, schedulerProvider);
    }

    /**
     * Callable directly with resolved values, which skips every provider. The arguments keep the
     * order of provideChannelServicesApi, and a null result throws NullPointerException.
     */
    public static ChannelServicesAPI provideChannelServicesApi(ApiModule module, Context context,
            AppEnvironment config, long timeoutProvider, int retryProvider,
            SessionHeaderInterceptor interceptorProvider, Serializer tokenProvider,
            RequestSelectorManager clientProvider, MfaErrorConverter serviceProvider,
            UseSslProvider loggerProvider, boolean debugProvider,
            NetworkActivityInterceptor endpointProvider, ClientIdInterceptor cacheProvider,
            HttpStatusTracker statusTrackerProvider, AnalyticsTracker tokenProvider2, io.reactivex.Scheduler schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideChannelServicesApi(context, config, timeoutProvider, retryProvider, interceptorProvider, tokenProvider,
                clientProvider, serviceProvider, loggerProvider, debugProvider, endpointProvider, cacheProvider, statusTrackerProvider, tokenProvider2, schedulerProvider));
    }

    @Override
    public ChannelServicesAPI get() {
        // Each call resolves every provider again and reaches the module again; no client is
        // cached in this factory.
        return provideChannelServicesApi(module, contextProvider.get(), configProvider.get(), timeoutProvider.get(), retryProvider.get(), interceptorProvider.get(), tokenProvider.get(), clientProvider.get(), serviceProvider.get(), loggerProvider.get(), debugProvider.get(), endpointProvider.get(), cacheProvider.get(), statusTrackerProvider.get(), tokenProvider2.get(), schedulerProvider.get());
    }
}
