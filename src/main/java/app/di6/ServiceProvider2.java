/*
 * Static helper that returns the BiometricPromptCallback from AppModule.provideDeviceInfo(). It
 * throws a NullPointerException if the module yields null.
 */
package app.di6;

import app.biometric.prompt.BiometricPromptCallback;

import dagger.internal.Preconditions;

public final class ServiceProvider2 {

  public static BiometricPromptCallback create(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideDeviceInfo());
  }
}
