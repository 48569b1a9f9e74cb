package app.changepin;

import com.valrevan.service.api.TamServiceErrorHandler;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.changepin.presenter.ChangePinPresenter;
import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

public final class ChangePinPresenterFactory {

  /**
   * The presenter is whatever the module's provideTransactionHandler returns, after checkNotNullFromProvides is
   * applied to it. Each call builds a new one.
   */
  public static ChangePinPresenter providePresenter(AppProvidersModule instance,
                                                    AuthService authService,
                                                    Scheduler main,
                                                    TamServiceErrorHandler errorHandler,
                                                    AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionHandler(authService, main, errorHandler, analyticsTracker));
  }
}
