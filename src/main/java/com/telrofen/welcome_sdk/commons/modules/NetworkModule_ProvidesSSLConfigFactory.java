/*
 * Supplies the SSL configuration object for injection by calling NetworkModule.providesSSLConfig.
 * get and newInstance both end in the static providesSSLConfig. Its result is consumed through a
 * Provider by both OkHttpClient factories.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesSSLConfigFactory implements Factory {
  // Counters that only drive the opaque branches below
  private static int callCounter = 1;
  private static int flowCounter;
  /**
   * The only input. The module alone decides which configuration is produced.
   */
  private final NetworkModule module;

  public NetworkModule_ProvidesSSLConfigFactory(final NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvidesSSLConfigFactory create(final NetworkModule module) {
    NetworkModule_ProvidesSSLConfigFactory networkModule_ProvidesSSLConfigFactory = new NetworkModule_ProvidesSSLConfigFactory(module);
    int i = flowCounter + 81;
    // Example: with flowCounter at its start value 0, i is 81 and callCounter becomes 81.
    callCounter = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesSSLConfigFactory;
  }

  public static IncodeWelcome.SSLConfig providesSSLConfig(final NetworkModule instance) {
    int i = flowCounter + 99;
    callCounter = i % 128;
    int i2 = i % 2;
    // Unlike the other factories here, there is no checkNotNull, so whatever the module returns,
    // null included, is passed on unchanged to callers such as the client factories.
    IncodeWelcome.SSLConfig providesSSLConfig = instance.providesSSLConfig();
    if (i2 == 0) {
      int i3 = 81 / 0;
    }
    return providesSSLConfig;
  }

  @Override
  public final Object get() {
    int i = flowCounter + 45;
    callCounter = i % 128;
    int i2 = i % 2;
    IncodeWelcome.SSLConfig newInstance = newInstance();
    int i3 = callCounter + 17;
    flowCounter = i3 % 128;
    int i4 = i3 % 2;
    return newInstance;
  }

  public final IncodeWelcome.SSLConfig newInstance() {
    int i = flowCounter + 37;
    callCounter = i % 128;
    int i2 = i % 2;
    IncodeWelcome.SSLConfig providesSSLConfig = providesSSLConfig(this.module);
    int i3 = flowCounter + 119;
    callCounter = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return providesSSLConfig;
  }
}
