/*
 * Supplies the Encryptor. Each get() takes a DeviceId, a PrimitiveConfigStore and an Android
 * Context from its providers and asks AppModule.provideEncryption to build it from them.
 */
package app.di4;

import android.content.Context;

import app.payment2.PrimitiveConfigStore;
import device.DeviceId;
import app.crypto2.Encryptor;

import javax.inject.Provider;

public final class ContextServiceFactory implements dagger.internal.Factory<Encryptor> {
  private final AppModule module;

  private final Provider<DeviceId> deviceIdProvider;

  private final Provider<PrimitiveConfigStore> dbProvider;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(AppModule module, Provider<DeviceId> deviceIdProvider,
      Provider<PrimitiveConfigStore> dbProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.deviceIdProvider = deviceIdProvider;
    this.dbProvider = dbProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Encryptor get() {
    // Providers are called in the order deviceId, db, context. Every get() calls them and the
    // module again, with no result kept.
    return provideContextService(module, deviceIdProvider.get(), dbProvider.get(), contextProvider.get());
  }

  public static ContextServiceFactory create(AppModule module, Provider<DeviceId> deviceIdProvider,
      Provider<PrimitiveConfigStore> dbProvider, Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, deviceIdProvider, dbProvider, contextProvider);
  }

  public static Encryptor provideContextService(AppModule module, DeviceId deviceId, PrimitiveConfigStore db,
      Context context) {
    // A null from provideEncryption throws NullPointerException; null arguments are not checked
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEncryption(deviceId, db, context));
  }
}
