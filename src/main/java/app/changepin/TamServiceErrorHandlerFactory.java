package app.changepin;

import android.content.Context;

import com.valrevan.service.api.TamServiceErrorHandler;

import dagger.internal.Preconditions;

public final class TamServiceErrorHandlerFactory {

  /**
   * The module builds the handler for this context, and checkNotNullFromProvides is applied to the result.
   */
  public static TamServiceErrorHandler provideErrorHandler(AppProvidersModule instance,
                                                           Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(context));
  }
}
