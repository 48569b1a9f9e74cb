package app.di2;

import android.content.Context;

import app.error2.DefaultErrorHandler;

import qq.c_2;
import qq.e_2;

public final class ProvideServiceFactory implements c_2<DefaultErrorHandler> {
  /**
   * Delegates to the module's createChannelServiceErrorHandler and passes its result to e_2.e.
   */
  public static DefaultErrorHandler provideService(app.di2.ServiceModule instance, Context param1) {
    return e_2.e(instance.createChannelServiceErrorHandler(param1));
  }
}
