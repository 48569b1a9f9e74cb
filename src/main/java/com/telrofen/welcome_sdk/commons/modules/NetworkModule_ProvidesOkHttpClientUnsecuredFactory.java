/*
 * Builds the unsecured OkHttpClient for injection. It takes the same seven dependency types, in
 * the same order, as the secured client factory and differs only in calling
 * NetworkModule.providesOkHttpClientUnsecured. Any difference between the two clients therefore
 * comes from the module. get calls newInstance, which resolves every Provider and passes the
 * values to the static providesOkHttpClientUnsecured, where a null result is rejected. The two
 * static counters are shared across instances and updated on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClientUnsecuredFactory implements Factory {
  // Counters that only drive the opaque branches below
  private static int callCounter;
  /**
   * Every counter update is taken % 128, which keeps both values within 0 to 127.
   */
  private static int flowCounter = 1;
  /**
   * These Providers are resolved on each newInstance call; this class stores only the Providers,
   * never the values they return.
   */
  private final Provider<AuthenticationInterceptor> authInterceptorProvider;
  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;
  private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;
  private final Provider<E2EEInterceptor> e2EEInterceptorProvider;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  private final NetworkModule module;
  private final Provider<IncodeWelcome.SSLConfig> sslConfigProvider;
  private final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider;

  /**
   * The constructor only records its arguments; no Provider is called and no client is built until
   * newInstance.
   */
  public NetworkModule_ProvidesOkHttpClientUnsecuredFactory(final NetworkModule module, final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider, final Provider<E2EEInterceptor> e2EEInterceptorProvider, final Provider<HttpLoggingInterceptor> loggingInterceptorProvider, final Provider<AuthenticationInterceptor> authInterceptorProvider, final Provider<ConnectivityInterceptor> connectivityInterceptorProvider, final Provider<IncodeWelcome.SSLConfig> sslConfigProvider, final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
    this.module = module;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
    this.e2EEInterceptorProvider = e2EEInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.sslConfigProvider = sslConfigProvider;
    this.sslPinningErrorInterceptorProvider = sslPinningErrorInterceptorProvider;
  }

  /**
   * The argument order must match the constructor and providesOkHttpClientUnsecured: download
   * progress, E2EE, logging, authentication, connectivity, SSL config, SSL pinning error.
   */
  public static NetworkModule_ProvidesOkHttpClientUnsecuredFactory create(final NetworkModule networkModule, final Provider<DownloadProgressInterceptor> provider, final Provider<E2EEInterceptor> provider2, final Provider<HttpLoggingInterceptor> provider3, final Provider<AuthenticationInterceptor> provider4, final Provider<ConnectivityInterceptor> provider5, final Provider<IncodeWelcome.SSLConfig> provider6, final Provider<SSLPinningErrorInterceptor> provider7) {
    NetworkModule_ProvidesOkHttpClientUnsecuredFactory networkModule_ProvidesOkHttpClientUnsecuredFactory = new NetworkModule_ProvidesOkHttpClientUnsecuredFactory(networkModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    int i = callCounter + 125;
    // Example: with callCounter at its start value 0, i is 125 and flowCounter becomes 125.
    flowCounter = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesOkHttpClientUnsecuredFactory;
  }

  /**
   * Static so that code holding already-resolved dependencies can build the unsecured client
   * without a factory instance.
   */
  public static OkHttpClient providesOkHttpClientUnsecured(final NetworkModule networkModule, final DownloadProgressInterceptor downloadProgressInterceptor, final E2EEInterceptor e2EEInterceptor, final HttpLoggingInterceptor interceptor, final AuthenticationInterceptor authenticationInterceptor, final ConnectivityInterceptor connectivityInterceptor, final IncodeWelcome.SSLConfig sSLConfig, final SSLPinningErrorInterceptor sSLPinningErrorInterceptor) {
    int i = callCounter + 93;
    flowCounter = i % 128;
    int i2 = i % 2;
    // checkNotNull throws NullPointerException if the module returns null, so callers never get a
    // null client from here.
    OkHttpClient httpClient = Preconditions.checkNotNull(networkModule.providesOkHttpClientUnsecured(downloadProgressInterceptor, e2EEInterceptor, interceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig, sSLPinningErrorInterceptor));
    int i3 = flowCounter + 111;
    callCounter = i3 % 128;
    int i4 = i3 % 2;
    return httpClient;
  }

  @Override
  public final Object get() {
    int i = flowCounter + 67;
    callCounter = i % 128;
    int i2 = i % 2;
    OkHttpClient newInstance = newInstance();
    int i3 = flowCounter + 61;
    callCounter = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 55 / 0;
    }
    return newInstance;
  }

  public final OkHttpClient newInstance() {
    int i = callCounter + 101;
    flowCounter = i % 128;
    int i2 = i % 2;
    // The Providers are called left to right, and every call fetches new values, so two
    // newInstance calls give two separately built clients unless the Providers themselves return
    // shared objects.
    OkHttpClient providesOkHttpClientUnsecured = providesOkHttpClientUnsecured(this.module, this.downloadProgressInterceptorProvider.get(), this.e2EEInterceptorProvider.get(), this.loggingInterceptorProvider.get(), this.authInterceptorProvider.get(), this.connectivityInterceptorProvider.get(), this.sslConfigProvider.get(), this.sslPinningErrorInterceptorProvider.get());
    int i3 = callCounter + 53;
    flowCounter = i3 % 128;
    if (i3 % 2 != 0) {
      return providesOkHttpClientUnsecured;
    }
    int i4 = 14 / 0;
    return providesOkHttpClientUnsecured;
  }
}
