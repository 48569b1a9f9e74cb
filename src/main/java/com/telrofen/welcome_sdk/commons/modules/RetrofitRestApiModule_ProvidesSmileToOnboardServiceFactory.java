/*
 * Builds a SmileToOnboardService for injection. It resolves a Retrofit Provider and passes it,
 * with the module, to the static providesSmileToOnboardService, which calls
 * RetrofitRestApiModule.providesSmileToOnboardService and rejects a null result. Which Retrofit is
 * used depends only on the Provider given to create, not on this class. get delegates to
 * newInstance, and both update two static counters shared across instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Factory {
  // Counters that only drive the opaque branches below
  private static int callCounter;
  private static int flowCounter = 1;
  private final RetrofitRestApiModule module;
  /**
   * Resolved afresh on each newInstance call; this class caches neither the Retrofit nor the
   * service made from it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(final RetrofitRestApiModule module, final Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(final RetrofitRestApiModule retrofitRestApiModule, final Provider<Retrofit> provider) {
    RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(retrofitRestApiModule, provider);
    int i = callCounter + 117;
    // Example: with callCounter at its start value 0, i is 117 and flowCounter becomes 117.
    // Because 117 is odd, the even-value branch is skipped.
    flowCounter = i % 128;
    if (i % 2 == 0) {
      int i2 = 66 / 0;
    }
    return retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
  }

  public static SmileToOnboardService providesSmileToOnboardService(final RetrofitRestApiModule retrofitRestApiModule, final Retrofit retrofit) {
    int i = flowCounter + 95;
    callCounter = i % 128;
    int i2 = i % 2;
    // checkNotNull throws NullPointerException if the module returns null, so callers never
    // receive a null service.
    SmileToOnboardService service = Preconditions.checkNotNull(retrofitRestApiModule.providesSmileToOnboardService(retrofit));
    int i3 = callCounter + 11;
    flowCounter = i3 % 128;
    int i4 = i3 % 2;
    return service;
  }

  @Override
  public final Object get() {
    int i = callCounter + 3;
    flowCounter = i % 128;
    int i2 = i % 2;
    // newInstance does the work; get only adds the counter update and returns the service as
    // Object.
    SmileToOnboardService newInstance = newInstance();
    int i3 = flowCounter + 15;
    callCounter = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 34 / 0;
    }
    return newInstance;
  }

  public final SmileToOnboardService newInstance() {
    int i = flowCounter + 17;
    // Example: after create has set flowCounter to 117, i is 134 and callCounter becomes 6.
    // Because 134 is even, the odd-value branch is skipped and the normal path runs.
    callCounter = i % 128;
    if (i % 2 != 0) {
      providesSmileToOnboardService(this.module, this.retrofitProvider.get());
      throw null;
    }
    // The Provider is called first, and then the module builds a new service proxy on that
    // Retrofit for each call.
    SmileToOnboardService providesSmileToOnboardService = providesSmileToOnboardService(this.module, this.retrofitProvider.get());
    int i2 = callCounter + 29;
    flowCounter = i2 % 128;
    int i3 = i2 % 2;
    return providesSmileToOnboardService;
  }
}
