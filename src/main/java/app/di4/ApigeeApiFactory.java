/*
 * Builds the ApigeeAPI client through ApiModule.provideApigeeApi from fifteen injected values,
 * among them a Context, the AppEnvironment, timeout and retry values, request interceptors and an
 * RxJava Scheduler. The factory holds one Provider per value. On every get() it resolves them all
 * and delegates to the static provideApigeeApi, which null-checks the module's result. Two of its
 * inputs are types built elsewhere in this package: the MacServiceErrorConverter2 that
 * SessionFactory produces and the SessionHeaderInterceptor that SettingsFactory produces.
 */
package app.di4;

import android.content.Context;

import com.valrevan.service.api.ApigeeAPI;
import com.valrevan.service.api.network.HttpStatusTracker;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import app.channel.NetworkActivityInterceptor;
import app.environment.AppEnvironment;
import app.errors.MacServiceErrorConverter2;
import app.featureflag.UseSslProvider;
import app.mock.RequestSelectorManager;
import app.network.ClientIdInterceptor;
import app.network.SessionHeaderInterceptor;
import app.provider.Serializer;
import dagger.internal.Factory;

public final class ApigeeApiFactory implements Factory<ApigeeAPI> {
    /**
     * Builds the client from the values that get() resolves.
     */
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppEnvironment> configProvider;

    /**
     * Boxed Long that get() unboxes into the long timeout parameter; retryProvider and
     * debugProvider are unboxed to int and boolean the same way, so a null from any of these three
     * throws NullPointerException inside get().
     */
    private final Provider<Long> timeoutProvider;

    private final Provider<Integer> retryProvider;

    /**
     * Receives the SessionHeaderInterceptor type that SettingsFactory builds.
     */
    private final Provider<SessionHeaderInterceptor> interceptorProvider;

    /**
     * Supplies the Serializer, which is passed to the module right after the
     * SessionHeaderInterceptor.
     */
    private final Provider<Serializer> tokenProvider;

    private final Provider<RequestSelectorManager> clientProvider;

    /**
     * Supplies the MacServiceErrorConverter2 that SessionFactory builds. ChannelServicesFactory
     * takes an MfaErrorConverter in this slot, and that is the only input where the two factories
     * differ.
     */
    private final Provider<MacServiceErrorConverter2> serviceProvider;

    /**
     * Supplies the UseSslProvider, which the module receives just before the Boolean flag.
     */
    private final Provider<UseSslProvider> loggerProvider;

    private final Provider<Boolean> debugProvider;

    private final Provider<NetworkActivityInterceptor> endpointProvider;

    private final Provider<ClientIdInterceptor> cacheProvider;

    private final Provider<HttpStatusTracker> statusTrackerProvider;

    private final Provider<AnalyticsTracker> tokenProvider2;

    private final Provider<io.reactivex.Scheduler> schedulerProvider;

    public ApigeeApiFactory(ApiModule module, Provider<Context> contextProvider,
            Provider<AppEnvironment> configProvider, Provider<Long> timeoutProvider,
            Provider<Integer> retryProvider, Provider<SessionHeaderInterceptor> interceptorProvider,
            Provider<Serializer> tokenProvider, Provider<RequestSelectorManager> clientProvider,
            Provider<MacServiceErrorConverter2> serviceProvider, Provider<UseSslProvider> loggerProvider,
            Provider<Boolean> debugProvider, Provider<NetworkActivityInterceptor> endpointProvider,
            Provider<ClientIdInterceptor> cacheProvider, Provider<HttpStatusTracker> statusTrackerProvider,
            Provider<AnalyticsTracker> tokenProvider2, Provider<io.reactivex.Scheduler> schedulerProvider) {
        // Stores the providers without calling them; dependencies are resolved only in get().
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
     * Static equivalent of the constructor, with the arguments in the same order.
     */
    public static ApigeeApiFactory create(ApiModule module, Provider<Context> contextProvider,
            Provider<AppEnvironment> configProvider, Provider<Long> timeoutProvider,
            Provider<Integer> retryProvider, Provider<SessionHeaderInterceptor> interceptorProvider,
            Provider<Serializer> tokenProvider, Provider<RequestSelectorManager> clientProvider,
            Provider<MacServiceErrorConverter2> serviceProvider, Provider<UseSslProvider> loggerProvider,
            Provider<Boolean> debugProvider, Provider<NetworkActivityInterceptor> endpointProvider,
            Provider<ClientIdInterceptor> cacheProvider, Provider<HttpStatusTracker> statusTrackerProvider,
            Provider<AnalyticsTracker> tokenProvider2, Provider<io.reactivex.Scheduler> schedulerProvider) {
        return new ApigeeApiFactory(module, contextProvider, configProvider, timeoutProvider, retryProvider, interceptorProvider, tokenProvider, clientProvider, serviceProvider, loggerProvider, debugProvider, endpointProvider, cacheProvider, statusTrackerProvider, tokenProvider2, schedulerProvider);
    }

    /**
     * Takes primitive long, int and boolean, so a direct caller passes already-unboxed values. A
     * null ApigeeAPI from the module raises NullPointerException here rather than later at a call
     * site.
     */
    public static ApigeeAPI provideApigeeApi(ApiModule module, Context context, AppEnvironment config,
            long timeoutProvider, int retryProvider, SessionHeaderInterceptor interceptorProvider,
            Serializer tokenProvider, RequestSelectorManager clientProvider,
            MacServiceErrorConverter2 serviceProvider, UseSslProvider loggerProvider, boolean debugProvider,
            NetworkActivityInterceptor endpointProvider, ClientIdInterceptor cacheProvider,
            HttpStatusTracker statusTrackerProvider, AnalyticsTracker tokenProvider2, io.reactivex.Scheduler schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApigeeApi(context, config, timeoutProvider, retryProvider, interceptorProvider, tokenProvider, clientProvider, serviceProvider, loggerProvider, debugProvider, endpointProvider, cacheProvider, statusTrackerProvider, tokenProvider2, schedulerProvider));
    }

    @Override
    public ApigeeAPI get() {
        // All fifteen providers are resolved on every call and no instance is kept, so each get()
        // reaches the module again.
        return provideApigeeApi(module, contextProvider.get(), configProvider.get(), timeoutProvider.get(), retryProvider.get(), interceptorProvider.get(), tokenProvider.get(), clientProvider.get(), serviceProvider.get(), loggerProvider.get(), debugProvider.get(), endpointProvider.get(), cacheProvider.get(), statusTrackerProvider.get(), tokenProvider2.get(), schedulerProvider.get());
    }
}
