/*
 * Static helper that returns AppModule2.getDeviceHealthRepository and throws NullPointerException
 * if it is null.
 */
package app.di4;

import app.devicehealth.DeviceHealthProvider;

public final class ModuleAccessorFactory {
  public static DeviceHealthProvider provideDeviceHealthRepository(AppModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getDeviceHealthRepository());
  }
}
