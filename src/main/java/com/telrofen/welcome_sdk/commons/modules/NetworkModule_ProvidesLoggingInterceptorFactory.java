/*
 * Supplies the HTTP logging interceptor for injection by delegating to
 * NetworkModule.providesLoggingInterceptor. get and newInstance both end in the static
 * providesLoggingInterceptor, which rejects a null result. Two static counters are shared by every
 * instance of this class and are rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory {
  // Counters that only drive the opaque branches below
  private static int callCounter = 1;
  private static int flowCounter;
  /**
   * Module whose providesLoggingInterceptor builds the value; it is set once in the constructor
   * and read on every newInstance.
   */
  private final NetworkModule module;

  public NetworkModule_ProvidesLoggingInterceptorFactory(final NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(final NetworkModule module) {
    NetworkModule_ProvidesLoggingInterceptorFactory networkModule_ProvidesLoggingInterceptorFactory = new NetworkModule_ProvidesLoggingInterceptorFactory(module);
    int i = callCounter + 9;
    // Example: while callCounter still holds its start value 1, i is 10, flowCounter becomes 10,
    // and the odd-value branch is skipped.
    flowCounter = i % 128;
    if (i % 2 != 0) {
      int i2 = 1 / 0;
    }
    return networkModule_ProvidesLoggingInterceptorFactory;
  }

  public static HttpLoggingInterceptor providesLoggingInterceptor(final NetworkModule instance) {
    int i = callCounter + 107;
    flowCounter = i % 128;
    int i2 = i % 2;
    // Preconditions.checkNotNull throws NullPointerException when the module returns null, so no
    // null interceptor leaves this method.
    HttpLoggingInterceptor interceptor = Preconditions.checkNotNull(instance.providesLoggingInterceptor());
    if (i2 != 0) {
      throw null;
    }
    int i3 = callCounter + 105;
    flowCounter = i3 % 128;
    int i4 = i3 % 2;
    return interceptor;
  }

  @Override
  public final Object get() {
    int i = callCounter + 7;
    flowCounter = i % 128;
    if (i % 2 != 0) {
      newInstance();
      throw null;
    }
    HttpLoggingInterceptor newInstance = newInstance();
    int i2 = callCounter + 5;
    flowCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return newInstance;
  }

  public final HttpLoggingInterceptor newInstance() {
    int i = callCounter + 87;
    flowCounter = i % 128;
    int i2 = i % 2;
    // Nothing is cached here, so the module is asked again on each call, and whether instances are
    // shared depends on that module method.
    HttpLoggingInterceptor providesLoggingInterceptor = providesLoggingInterceptor(this.module);
    int i3 = flowCounter + 91;
    callCounter = i3 % 128;
    int i4 = i3 % 2;
    return providesLoggingInterceptor;
  }
}
