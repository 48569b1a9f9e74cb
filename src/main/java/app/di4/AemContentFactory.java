/*
 * Holds an ApiModule and ten providers given at construction. Each get() pulls one value from
 * every provider and hands them with the module to the static provideAemContentApi, which forwards
 * them to ApiModule.provideAemContentApi. Nothing is cached here, so every get() fetches all ten
 * values again and calls the module again. The constructor and create take the same arguments in
 * the same order.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.environment.AppEnvironment;
import app.featureflag.UseSslProvider;
import app.mock.RequestSelectorManager;
import app.provider.Serializer;

import com.valrevan.service.api.AemContentAPI;

import javax.inject.Provider;

/**
 * Supplies the AemContentAPI client from a subset of DravoTroApiFactory's inputs. It takes no
 * interceptors, error converter, status tracker or TokenRefreshAuthenticator.
 */
public final class AemContentFactory implements dagger.internal.Factory<AemContentAPI> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEnvironment> storeProvider;

  /**
   * Its Long is unboxed into provideAemContentApi's long timeout parameter, so a null value throws
   * NullPointerException in get().
   */
  private final Provider<Long> timeoutProvider;

  /**
   * Its Integer becomes the int retryCount parameter; the same unboxing rule applies.
   */
  private final Provider<Integer> retryCountProvider;

  private final Provider<Serializer> signerProvider;

  private final Provider<RequestSelectorManager> clockProvider;

  private final Provider<UseSslProvider> sessionProvider;

  /**
   * Its Boolean is unboxed into the debug parameter, so a null here also fails in get().
   */
  private final Provider<Boolean> debugProvider;

  private final Provider<AnalyticsTracker> tokenProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  public AemContentFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AppEnvironment> storeProvider, Provider<Long> timeoutProvider,
      Provider<Integer> retryCountProvider, Provider<Serializer> signerProvider,
      Provider<RequestSelectorManager> clockProvider, Provider<UseSslProvider> sessionProvider,
      Provider<Boolean> debugProvider, Provider<AnalyticsTracker> tokenProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.timeoutProvider = timeoutProvider;
    this.retryCountProvider = retryCountProvider;
    this.signerProvider = signerProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.debugProvider = debugProvider;
    this.tokenProvider = tokenProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AemContentAPI get() {
    // Values are passed by position and must match provideAemContentApi's parameter order.
    // Providers are called left to right, so if one throws, the later ones are not fetched and the
    // module is never called.
    return provideAemContentApi(module, contextProvider.get(), storeProvider.get(), timeoutProvider.get(), retryCountProvider.get(), signerProvider.get(), clockProvider.get(), sessionProvider.get(), debugProvider.get(), tokenProvider.get(), schedulerProvider.get());
  }

  public static AemContentFactory create(ApiModule module, Provider<Context> contextProvider,
      Provider<AppEnvironment> storeProvider, Provider<Long> timeoutProvider,
      Provider<Integer> retryCountProvider, Provider<Serializer> signerProvider,
      Provider<RequestSelectorManager> clockProvider, Provider<UseSslProvider> sessionProvider,
      Provider<Boolean> debugProvider, Provider<AnalyticsTracker> tokenProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider) {
    // Only wraps the constructor; no provider is called until get().
    return new AemContentFactory(module, contextProvider, storeProvider, timeoutProvider, retryCountProvider, signerProvider, clockProvider, sessionProvider, debugProvider, tokenProvider, schedulerProvider);
  }

  /**
   * Static, so a caller that already holds the values can build the client without a factory
   * instance. checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static AemContentAPI provideAemContentApi(ApiModule module, Context context,
      AppEnvironment store, long timeout, int retryCount, Serializer signer,
      RequestSelectorManager clock, UseSslProvider session, boolean debug,
      AnalyticsTracker tokenProvider, io.reactivex.Scheduler scheduler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAemContentApi(context, store, timeout, retryCount, signer, clock, session, debug, tokenProvider, scheduler));
  }
}
