/*
 * Dagger factory that yields a DeviceId from AppModule.provideAuthIdentifier. The Context it needs
 * is obtained from the context provider at each get(), and no DeviceId is retained here.
 */
package app.di6;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.DeviceId;

public final class StorageProvider implements Factory<DeviceId> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public StorageProvider(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static StorageProvider create(AppModule component, Provider<Context> contextProvider) {
    return new StorageProvider(component, contextProvider);
  }

  public static DeviceId provideStorage(AppModule component, Context context) {
    // checkNotNullFromProvides converts a null DeviceId into a NullPointerException before it
    // reaches the injection site.
    return Preconditions.checkNotNullFromProvides(component.provideAuthIdentifier(context));
  }

  @Override
  public DeviceId get() {
    return provideStorage(component, contextProvider.get());
  }
}
