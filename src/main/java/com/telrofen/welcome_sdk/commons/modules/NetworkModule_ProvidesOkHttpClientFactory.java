/*
 * Builds the main OkHttpClient for injection. newInstance resolves the seven Providers in a fixed
 * order and hands the values, with the module, to the static providesOkHttpClient, which forwards
 * them to NetworkModule.providesOkHttpClient and rejects a null client. get is the untyped Factory
 * entry point and returns newInstance's result. Both counters are static, so every instance of
 * this factory shares and rewrites them on each call.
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

/**
 * Builds the OkHttpClient through NetworkModule.providesOkHttpClient from seven injected
 * dependencies. Nothing is cached here: each newInstance pulls a fresh value from every Provider
 * and calls the module again.
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory {
  // Counters that only drive the opaque branches below
  private static int callCounter;
  /**
   * Each update sets a counter to a sum taken % 128, so both stay within 0 to 127.
   */
  private static int flowCounter = 1;
  /**
   * Each Provider field is read once per newInstance, and no value obtained from them is kept
   * between calls.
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
   * The Providers are only stored here; none of them is called until newInstance runs.
   */
  public NetworkModule_ProvidesOkHttpClientFactory(final NetworkModule module, final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider, final Provider<E2EEInterceptor> e2EEInterceptorProvider, final Provider<HttpLoggingInterceptor> loggingInterceptorProvider, final Provider<AuthenticationInterceptor> authInterceptorProvider, final Provider<ConnectivityInterceptor> connectivityInterceptorProvider, final Provider<IncodeWelcome.SSLConfig> sslConfigProvider, final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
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
   * The parameters come in the same order as the constructor's: download progress, E2EE, logging,
   * authentication, connectivity, SSL config, SSL pinning error. This is also the argument order
   * of providesOkHttpClient and of the module method, so a new dependency must be placed at the
   * same position in all four.
   */
  public static NetworkModule_ProvidesOkHttpClientFactory create(final NetworkModule networkModule, final Provider<DownloadProgressInterceptor> provider, final Provider<E2EEInterceptor> provider2, final Provider<HttpLoggingInterceptor> provider3, final Provider<AuthenticationInterceptor> provider4, final Provider<ConnectivityInterceptor> provider5, final Provider<IncodeWelcome.SSLConfig> provider6, final Provider<SSLPinningErrorInterceptor> provider7) {
    NetworkModule_ProvidesOkHttpClientFactory networkModule_ProvidesOkHttpClientFactory = new NetworkModule_ProvidesOkHttpClientFactory(networkModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    int i = flowCounter + 111;
    callCounter = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesOkHttpClientFactory;
  }

  /**
   * Static so that a caller already holding resolved values can build the client without a factory
   * instance or Providers.
   */
  public static OkHttpClient providesOkHttpClient(final NetworkModule networkModule, final DownloadProgressInterceptor downloadProgressInterceptor, final E2EEInterceptor e2EEInterceptor, final HttpLoggingInterceptor interceptor, final AuthenticationInterceptor authenticationInterceptor, final ConnectivityInterceptor connectivityInterceptor, final IncodeWelcome.SSLConfig sSLConfig, final SSLPinningErrorInterceptor sSLPinningErrorInterceptor) {
    int i = callCounter + 53;
    flowCounter = i % 128;
    int i2 = i % 2;
    // checkNotNull turns a null from the module into a NullPointerException here rather than at
    // the client's first use.
    OkHttpClient httpClient = Preconditions.checkNotNull(networkModule.providesOkHttpClient(downloadProgressInterceptor, e2EEInterceptor, interceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig, sSLPinningErrorInterceptor));
    if (i2 == 0) {
      int i3 = 18 / 0;
    }
    int i4 = flowCounter + 59;
    callCounter = i4 % 128;
    int i5 = i4 % 2;
    return httpClient;
  }

  @Override
  public final Object get() {
    int i = flowCounter + 119;
    callCounter = i % 128;
    // Example: with flowCounter at 1, i is 120, callCounter is set to 120, and because 120 is even
    // the odd-value branch is not taken.
    if (i % 2 != 0) {
      newInstance();
      throw null;
    }
    OkHttpClient newInstance = newInstance();
    int i2 = flowCounter + 81;
    callCounter = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 43 / 0;
    }
    return newInstance;
  }

  public final OkHttpClient newInstance() {
    int i = callCounter + 1;
    flowCounter = i % 128;
    int i2 = i % 2;
    // The Providers are called left to right as written, so any side effects of their get calls
    // happen in this order, and a fresh set of values is fetched on every call.
    OkHttpClient providesOkHttpClient = providesOkHttpClient(this.module, this.downloadProgressInterceptorProvider.get(), this.e2EEInterceptorProvider.get(), this.loggingInterceptorProvider.get(), this.authInterceptorProvider.get(), this.connectivityInterceptorProvider.get(), this.sslConfigProvider.get(), this.sslPinningErrorInterceptorProvider.get());
    int i3 = flowCounter + 75;
    callCounter = i3 % 128;
    if (i3 % 2 == 0) {
      return providesOkHttpClient;
    }
    int i4 = 11 / 0;
    return providesOkHttpClient;
  }
}
