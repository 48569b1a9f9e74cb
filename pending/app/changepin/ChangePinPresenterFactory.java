package app.changepin;

import com.valrevan.service.api.TamServiceErrorHandler;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.presenter.ChangePinPresenter;
import io.reactivex.z_2;
import qq.c_2;
import qq.e_2;

public final class ChangePinPresenterFactory implements c_2<ChangePinPresenter> {

  /**
   * The presenter is whatever the module's provideTransactionHandler returns, after e_2.e is
   * applied to it. Each call builds a new one.
   */
  public static ChangePinPresenter providePresenter(AppProvidersModule instance,
                                                    AuthService authService,
                                                    z_2 main,
                                                    TamServiceErrorHandler errorHandler,
                                                    AnalyticsTracker analyticsTracker) {
    return e_2.e(instance.provideTransactionHandler(authService, main, errorHandler, analyticsTracker));
  }
}
