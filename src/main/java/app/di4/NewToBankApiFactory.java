/*
 * Supplies a NewToBankAPI by calling ApiModule.provideNewToBankApi with fifteen values. These
 * cover the Context and environment, a long, an int and a boolean, a serializer, a request
 * selector, an error converter, an SSL flag holder, three interceptors, an HTTP status tracker, an
 * analytics tracker and a Scheduler. get() resolves the fifteen providers and forwards the results
 * to the static provideNewToBank. Three of those results are boxed Long, Integer and Boolean
 * values that get unboxed on the way in. Whether a new API object is built on each call depends on
 * the module and on provider scoping, not on this class.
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
import com.valrevan.service.api.NewToBankAPI;
import com.valrevan.service.api.network.HttpStatusTracker;
import errors.ErrorResponseConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NewToBankApiFactory implements Factory<NewToBankAPI> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEnvironment> environmentProvider;

  /**
   * Yields a boxed Long, which provideNewToBank receives as a primitive long.
   */
  private final Provider<Long> longProvider;

  /**
   * Yields a boxed Integer that is unboxed to the int parameter of provideNewToBank.
   */
  private final Provider<Integer> intProvider;

  private final Provider<SessionHeaderInterceptor> sessionHeaderInterceptorProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<RequestSelectorManager> requestSelectorProvider;

  private final Provider<ErrorResponseConverter> errorConverterProvider;

  /**
   * Supplies a UseSslProvider object. This is separate from booleanProvider, and the module
   * receives both.
   */
  private final Provider<UseSslProvider> sslFlagProvider;

  /**
   * Yields a boxed Boolean that is unboxed to a primitive boolean.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<NetworkActivityInterceptor> networkInterceptorProvider;

  private final Provider<ClientIdInterceptor> clientIdInterceptorProvider;

  /**
   * Supplies the HttpStatusTracker. The AnalyticsTracker comes from clientProvider instead.
   */
  private final Provider<HttpStatusTracker> trackerProvider;

  private final Provider<AnalyticsTracker> clientProvider;

  private final Provider<Scheduler> schedulerProvider;

  public NewToBankApiFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AppEnvironment> environmentProvider, Provider<Long> longProvider,
      Provider<Integer> intProvider, Provider<SessionHeaderInterceptor> sessionHeaderInterceptorProvider,
      Provider<Serializer> serializerProvider, Provider<RequestSelectorManager> requestSelectorProvider,
      Provider<ErrorResponseConverter> errorConverterProvider, Provider<UseSslProvider> sslFlagProvider,
      Provider<Boolean> booleanProvider, Provider<NetworkActivityInterceptor> networkInterceptorProvider,
      Provider<ClientIdInterceptor> clientIdInterceptorProvider, Provider<HttpStatusTracker> trackerProvider,
      Provider<AnalyticsTracker> clientProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
    this.longProvider = longProvider;
    this.intProvider = intProvider;
    this.sessionHeaderInterceptorProvider = sessionHeaderInterceptorProvider;
    this.serializerProvider = serializerProvider;
    this.requestSelectorProvider = requestSelectorProvider;
    this.errorConverterProvider = errorConverterProvider;
    this.sslFlagProvider = sslFlagProvider;
    this.booleanProvider = booleanProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.clientIdInterceptorProvider = clientIdInterceptorProvider;
    this.trackerProvider = trackerProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Only stores the providers; no value is requested until get().
   */
  public static NewToBankApiFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<AppEnvironment> environmentProvider,
      Provider<Long> longProvider, Provider<Integer> intProvider,
      Provider<SessionHeaderInterceptor> sessionHeaderInterceptorProvider, Provider<Serializer> serializerProvider,
      Provider<RequestSelectorManager> requestSelectorProvider,
      Provider<ErrorResponseConverter> errorConverterProvider, Provider<UseSslProvider> sslFlagProvider,
      Provider<Boolean> booleanProvider, Provider<NetworkActivityInterceptor> networkInterceptorProvider,
      Provider<ClientIdInterceptor> clientIdInterceptorProvider,
      Provider<HttpStatusTracker> trackerProvider, Provider<AnalyticsTracker> clientProvider,
      Provider<Scheduler> schedulerProvider) {
    return new NewToBankApiFactory(module, contextProvider, environmentProvider, longProvider, intProvider, sessionHeaderInterceptorProvider, serializerProvider, requestSelectorProvider, errorConverterProvider, sslFlagProvider, booleanProvider, networkInterceptorProvider, clientIdInterceptorProvider, trackerProvider, clientProvider, schedulerProvider);
  }

  /**
   * The parameters named longProvider, intProvider and booleanProvider are plain primitive values,
   * not providers.
   */
  public static NewToBankAPI provideNewToBank(ApiModule module, Context context,
      AppEnvironment environment, long longProvider, int intProvider, SessionHeaderInterceptor sessionHeaderInterceptor,
      Serializer serializer, RequestSelectorManager requestSelector, ErrorResponseConverter errorConverter,
      UseSslProvider sslFlag, boolean booleanProvider, NetworkActivityInterceptor networkInterceptor,
      ClientIdInterceptor clientIdInterceptor, HttpStatusTracker tracker, AnalyticsTracker client,
      Scheduler scheduler) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideNewToBankApi(context, environment, longProvider, intProvider, sessionHeaderInterceptor, serializer, requestSelector, errorConverter, sslFlag, booleanProvider, networkInterceptor, clientIdInterceptor, tracker, client, scheduler));
  }

  @Override
  public NewToBankAPI get() {
    // The Long, Integer and Boolean results are unboxed for the primitive parameters. For example,
    // a Long of 30 arrives as the primitive 30, while a null from any of these three providers
    // throws a NullPointerException before provideNewToBankApi is called.
    return provideNewToBank(module, contextProvider.get(), environmentProvider.get(), longProvider.get(), intProvider.get(), sessionHeaderInterceptorProvider.get(), serializerProvider.get(), requestSelectorProvider.get(), errorConverterProvider.get(), sslFlagProvider.get(), booleanProvider.get(), networkInterceptorProvider.get(), clientIdInterceptorProvider.get(), trackerProvider.get(), clientProvider.get(), schedulerProvider.get());
  }
}
