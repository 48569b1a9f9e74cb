package app.di4;

import app.devicehealth.DeviceHealthProvider;

public final class ModuleAccessorFactory implements qq.c_2<DeviceHealthProvider> {
  /**
   * Static only. Takes nothing but AppModule2 and forwards the result of its
   * getDeviceHealthRepository().
   */
  public static DeviceHealthProvider provideDeviceHealthRepository(AppModule2 instance) {
    return qq.e_2.e(instance.getDeviceHealthRepository());
  }
}
