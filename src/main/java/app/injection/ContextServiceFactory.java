/*
 * Static helper that asks the AuthModule for a MacErrorMapper built from a context, and throws a
 * NullPointerException if the module returns null.
 */
package app.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.error.MacErrorMapper;

public abstract class ContextServiceFactory implements Factory<MacErrorMapper> {
  public static MacErrorMapper create(AuthModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideErrorHandler(context));
  }
}
