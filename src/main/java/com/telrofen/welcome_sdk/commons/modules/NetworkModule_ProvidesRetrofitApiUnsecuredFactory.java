/*
 * Supplies the Retrofit instance registered as unsecured by resolving an OkHttpClient Provider and
 * passing it, with the module, to the static providesRetrofitApiUnsecured, which calls
 * NetworkModule.providesRetrofitApiUnsecured and rejects a null result. get and newInstance both
 * follow this path. Two static counters shared across instances are rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Wraps providesRetrofitApiUnsecured. Which OkHttpClient it gets depends only on the Provider passed
 * to create, so pairing it with the unsecured client is up to the wiring.
 */
public final class NetworkModule_ProvidesRetrofitApiUnsecuredFactory implements Factory {
  // Counters that only drive the opaque branches below
  private static int callCounter = 1;
  private static int flowCounter;
  /**
   * Read on every newInstance call; neither the client nor the Retrofit built from it is kept by
   * this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final NetworkModule module;

  public NetworkModule_ProvidesRetrofitApiUnsecuredFactory(final NetworkModule module, final Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static NetworkModule_ProvidesRetrofitApiUnsecuredFactory create(final NetworkModule networkModule, final Provider<OkHttpClient> provider) {
    NetworkModule_ProvidesRetrofitApiUnsecuredFactory networkModule_ProvidesRetrofitApiUnsecuredFactory = new NetworkModule_ProvidesRetrofitApiUnsecuredFactory(networkModule, provider);
    int i = flowCounter + 1;
    callCounter = i % 128;
    // Example: with flowCounter at its start value 0, i is 1 and callCounter becomes 1; because 1
    // is odd, the even-value branch is skipped and the factory is returned.
    if (i % 2 == 0) {
      throw null;
    }
    return networkModule_ProvidesRetrofitApiUnsecuredFactory;
  }

  public static Retrofit providesRetrofitApiUnsecured(final NetworkModule networkModule, final OkHttpClient httpClient) {
    int i = callCounter + 49;
    flowCounter = i % 128;
    int i2 = i % 2;
    // checkNotNull throws NullPointerException when the module returns null.
    Retrofit retrofit = Preconditions.checkNotNull(networkModule.providesRetrofitApiUnsecured(httpClient));
    if (i2 != 0) {
      int i3 = 17 / 0;
    }
    int i4 = flowCounter + 103;
    callCounter = i4 % 128;
    int i5 = i4 % 2;
    return retrofit;
  }

  @Override
  public final Object get() {
    int i = callCounter + 77;
    // Example: if callCounter is 1, i is 78 and flowCounter becomes 78. The parity stored in i2 is
    // not read again.
    flowCounter = i % 128;
    int i2 = i % 2;
    Retrofit newInstance = newInstance();
    int i3 = callCounter + 51;
    flowCounter = i3 % 128;
    int i4 = i3 % 2;
    return newInstance;
  }

  public final Retrofit newInstance() {
    int i = callCounter + 59;
    flowCounter = i % 128;
    int i2 = i % 2;
    // The Provider is called before the module method runs, and a new Retrofit is requested on
    // each call.
    Retrofit providesRetrofitApiUnsecured = providesRetrofitApiUnsecured(this.module, this.okHttpClientProvider.get());
    int i3 = callCounter + 59;
    flowCounter = i3 % 128;
    int i4 = i3 % 2;
    return providesRetrofitApiUnsecured;
  }
}
