/*
 * The constructor stores one ApiModule and seventeen providers. get() fetches one value from each
 * provider, left to right, and passes them with the module to the static provideDravoTroApi. That
 * method forwards them unchanged to ApiModule.provideDravoTroApi and throws NullPointerException
 * if the result is null. Nothing is cached, so every get() fetches all seventeen values and calls
 * the module again. The AppRepositoryInterceptor, UseSslProvider and TokenRefreshAuthenticator
 * inputs have the types that BaseUrlFactory, SessionCacheFactory and StoreLazyFactory produce.
 */
package app.di4;

import android.content.Context;

import app.environment.AppEnvironment;
import app.mock.RequestSelectorManager;
import app.featureflag.UseSslProvider;
import app.network.AppRepositoryInterceptor;
import app.network.ClientIdInterceptor;
import app.network.SessionHeaderInterceptor;
import app.network.TokenRefreshAuthenticator;
import app.channel.NetworkActivityInterceptor;
import app.provider.Serializer;
import app.service.converter.MfaErrorConverter;
import analytics2.AnalyticsTracker;

import com.valrevan.service.api.DravoTroApi;
import com.valrevan.service.api.network.HttpStatusTracker;

import javax.inject.Provider;

/**
 * Supplies the DravoTroApi client from seventeen dependencies. One of them is the
 * TokenRefreshAuthenticator from StoreLazyFactory, whose DravoTroRepository input leads back here
 * through DravoTroService.
 */
public final class DravoTroApiFactory implements dagger.internal.Factory<DravoTroApi> {
  /**
   * Receives every value, and ApiModule.provideDravoTroApi builds the client, not this class.
   */
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEnvironment> storeProvider;

  /**
   * Holds a Long of the type TimeoutFactory yields from ApiModule.getTimeout; get() unboxes it
   * into the long timeout parameter.
   */
  private final Provider<Long> timeoutProvider;

  /**
   * Its Integer becomes the int retryCount parameter.
   */
  private final Provider<Integer> retryCountProvider;

  private final Provider<SessionHeaderInterceptor> interceptorProvider;

  /**
   * Supplies the AppRepositoryInterceptor, which is passed in the logger position.
   */
  private final Provider<AppRepositoryInterceptor> loggerProvider;

  private final Provider<Serializer> signerProvider;

  private final Provider<RequestSelectorManager> clockProvider;

  /**
   * Supplies the MfaErrorConverter that fills the cache parameter.
   */
  private final Provider<MfaErrorConverter> cacheProvider;

  /**
   * Supplies the UseSslProvider, the type SessionCacheFactory builds from a SettingsStore.
   */
  private final Provider<UseSslProvider> sessionProvider;

  /**
   * The Boolean from this provider becomes the debug flag passed to createDravoTroApi.
   */
  private final Provider<Boolean> debugProvider;

  /**
   * Supplies the NetworkActivityInterceptor that fills the device parameter.
   */
  private final Provider<NetworkActivityInterceptor> deviceProvider;

  private final Provider<ClientIdInterceptor> headerProvider;

  /**
   * Supplies the HttpStatusTracker, which is passed as the statusTracker parameter.
   */
  private final Provider<HttpStatusTracker> statusTrackerProvider;

  /**
   * Holds the TokenRefreshAuthenticator type made by StoreLazyFactory. That factory wraps its own
   * providers with DoubleCheck.lazy instead of calling them.
   */
  private final Provider<TokenRefreshAuthenticator> tokenStoreProvider;

  /**
   * Supplies the AnalyticsTracker that fills the tokenProvider parameter.
   */
  private final Provider<AnalyticsTracker> tokenProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  /**
   * Each provider is stored as given and none is called until get(), so building the factory
   * fetches nothing.
   */
  public DravoTroApiFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AppEnvironment> storeProvider, Provider<Long> timeoutProvider,
      Provider<Integer> retryCountProvider,
      Provider<SessionHeaderInterceptor> interceptorProvider,
      Provider<AppRepositoryInterceptor> loggerProvider, Provider<Serializer> signerProvider,
      Provider<RequestSelectorManager> clockProvider, Provider<MfaErrorConverter> cacheProvider,
      Provider<UseSslProvider> sessionProvider, Provider<Boolean> debugProvider,
      Provider<NetworkActivityInterceptor> deviceProvider,
      Provider<ClientIdInterceptor> headerProvider,
      Provider<HttpStatusTracker> statusTrackerProvider,
      Provider<TokenRefreshAuthenticator> tokenStoreProvider,
      Provider<AnalyticsTracker> tokenProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.timeoutProvider = timeoutProvider;
    this.retryCountProvider = retryCountProvider;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
    this.signerProvider = signerProvider;
    this.clockProvider = clockProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.debugProvider = debugProvider;
    this.deviceProvider = deviceProvider;
    this.headerProvider = headerProvider;
    this.statusTrackerProvider = statusTrackerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.tokenProvider = tokenProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call fetches a new set of values. If any provider throws, the later providers are not
   * called and the module is never reached.
   */
  @Override
  public DravoTroApi get() {
    // Arguments are positional and must follow provideDravoTroApi's parameter order.
    // timeoutProvider, retryCountProvider and debugProvider yield boxed values that are unboxed
    // here. A null from any of them throws NullPointerException before the module is reached.
    return provideDravoTroApi(module, contextProvider.get(), storeProvider.get(), timeoutProvider.get(), retryCountProvider.get(), interceptorProvider.get(), loggerProvider.get(), signerProvider.get(), clockProvider.get(), cacheProvider.get(), sessionProvider.get(), debugProvider.get(), deviceProvider.get(), headerProvider.get(), statusTrackerProvider.get(), tokenStoreProvider.get(), tokenProvider.get(), schedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same eighteen parameters in the same order.
   */
  public static DravoTroApiFactory create(ApiModule module, Provider<Context> contextProvider,
      Provider<AppEnvironment> storeProvider, Provider<Long> timeoutProvider,
      Provider<Integer> retryCountProvider,
      Provider<SessionHeaderInterceptor> interceptorProvider,
      Provider<AppRepositoryInterceptor> loggerProvider, Provider<Serializer> signerProvider,
      Provider<RequestSelectorManager> clockProvider, Provider<MfaErrorConverter> cacheProvider,
      Provider<UseSslProvider> sessionProvider, Provider<Boolean> debugProvider,
      Provider<NetworkActivityInterceptor> deviceProvider,
      Provider<ClientIdInterceptor> headerProvider,
      Provider<HttpStatusTracker> statusTrackerProvider,
      Provider<TokenRefreshAuthenticator> tokenStoreProvider,
      Provider<AnalyticsTracker> tokenProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
    return new DravoTroApiFactory(module, contextProvider, storeProvider, timeoutProvider, retryCountProvider, interceptorProvider, loggerProvider, signerProvider, clockProvider, cacheProvider, sessionProvider, debugProvider, deviceProvider, headerProvider, statusTrackerProvider, tokenStoreProvider, tokenProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold every value build the client without a factory instance.
   * checkNotNullFromProvides turns a null client into a NullPointerException here.
   */
  public static DravoTroApi provideDravoTroApi(ApiModule module, Context context,
      AppEnvironment store, long timeout, int retryCount,
      SessionHeaderInterceptor interceptor, AppRepositoryInterceptor logger, Serializer signer,
      RequestSelectorManager clock, MfaErrorConverter cache, UseSslProvider session, boolean debug,
      NetworkActivityInterceptor device, ClientIdInterceptor header, HttpStatusTracker statusTracker,
      TokenRefreshAuthenticator tokenStore, AnalyticsTracker tokenProvider, io.reactivex.Scheduler scheduler) {
    // Only timeout, retryCount and debug are primitives. Every value reaches createDravoTroApi in
    // the order it arrives.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDravoTroApi(context, store, timeout, retryCount, interceptor, logger, signer, clock, cache, session, debug, device, header, statusTracker, tokenStore, tokenProvider, scheduler));
  }
}
