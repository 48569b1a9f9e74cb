/*
 * Supplies a Retrofit instance for injection by resolving one OkHttpClient Provider and passing
 * it, with the module, to the static providesRetrofitApi, which calls
 * NetworkModule.providesRetrofitApi and rejects a null result. get delegates to newInstance. The
 * static counters it updates are shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Wraps providesRetrofitApi. The OkHttpClient comes from the Provider given to create, so the
 * caller's wiring decides which client backs this Retrofit, not this class.
 */
public final class NetworkModule_ProvidesRetrofitApiFactory implements Factory {
  // Counters that only drive the opaque branches below
  private static int callCounter;
  private static int flowCounter = 1;
  /**
   * Called on every newInstance, so whether successive Retrofit instances share one client depends
   * on the binding behind this Provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final NetworkModule module;

  public NetworkModule_ProvidesRetrofitApiFactory(final NetworkModule module, final Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static NetworkModule_ProvidesRetrofitApiFactory create(final NetworkModule networkModule, final Provider<OkHttpClient> provider) {
    NetworkModule_ProvidesRetrofitApiFactory networkModule_ProvidesRetrofitApiFactory = new NetworkModule_ProvidesRetrofitApiFactory(networkModule, provider);
    // Example: with flowCounter at its start value 1, i is 22 and callCounter becomes 22.
    int i = flowCounter + 21;
    callCounter = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesRetrofitApiFactory;
  }

  public static Retrofit providesRetrofitApi(final NetworkModule networkModule, final OkHttpClient httpClient) {
    int i = flowCounter + 79;
    callCounter = i % 128;
    int i2 = i % 2;
    // checkNotNull throws NullPointerException on a null Retrofit from the module.
    Retrofit retrofit = Preconditions.checkNotNull(networkModule.providesRetrofitApi(httpClient));
    if (i2 != 0) {
      throw null;
    }
    int i3 = flowCounter + 55;
    callCounter = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return retrofit;
  }

  @Override
  public final Object get() {
    int i = flowCounter + 23;
    callCounter = i % 128;
    if (i % 2 != 0) {
      newInstance();
      throw null;
    }
    Retrofit newInstance = newInstance();
    int i2 = callCounter + 53;
    flowCounter = i2 % 128;
    int i3 = i2 % 2;
    return newInstance;
  }

  public final Retrofit newInstance() {
    int i = callCounter + 11;
    flowCounter = i % 128;
    int i2 = i % 2;
    // The client is resolved before the module call, and nothing here catches exceptions, so a
    // failure while building the client propagates straight to the caller.
    Retrofit providesRetrofitApi = providesRetrofitApi(this.module, this.okHttpClientProvider.get());
    int i3 = callCounter + 51;
    flowCounter = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return providesRetrofitApi;
  }
}
