package app.changepin;

import android.content.Context;

import com.valrevan.service.api.TamServiceErrorHandler;

import qq.c_2;
import qq.e_2;

public final class TamServiceErrorHandlerFactory implements c_2<TamServiceErrorHandler> {

  /**
   * The module builds the handler for this context, and e_2.e is applied to the result.
   */
  public static TamServiceErrorHandler provideErrorHandler(AppProvidersModule instance,
                                                           Context context) {
    return e_2.e(instance.provideErrorHandler(context));
  }
}
