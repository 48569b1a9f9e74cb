/*
 * Static helper that fetches MfaNotificationListeners from
 * AppModule.getMfaPushNotificationEventHandler(). It throws a NullPointerException if the module
 * returns null.
 */
package app.di6;

import app.mfa4.MfaNotificationListeners;

import dagger.internal.Preconditions;

public final class ServiceProvider {

  public static MfaNotificationListeners create(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.getMfaPushNotificationEventHandler());
  }
}
