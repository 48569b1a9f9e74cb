/*
 * Creates the error handler by calling the module's createChannelServiceErrorHandler with the
 * given context, and throws NullPointerException if that method returns null.
 */
package app.di2;

import android.content.Context;

import app.error2.DefaultErrorHandler;

import dagger.internal.Preconditions;

public final class ProvideServiceFactory {
  public static DefaultErrorHandler provideService(app.di2.ServiceModule instance, Context param1) {
    return Preconditions.checkNotNullFromProvides(instance.createChannelServiceErrorHandler(param1));
  }
}
