package app.di2;

import analytics2.AnalyticsTracker;
import app.devicehealth.DeviceHealthProvider;
import app.error2.DefaultErrorHandler;
import app.payment2.SettingsStore;
import app.pendingtasks.BasePresenter2;
import app.useraccount.UserAccountRepository;
import io.reactivex.Scheduler;
import support.SupportNumberProvider;
import time.TimeSource;

import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory {
  /**
   * param2 and param3 share type Scheduler, so swapping them still compiles. The component passes the
   * main scheduler first, then the IO scheduler.
   */
  public static BasePresenter2 provideRepository(app.di2.ServiceModule instance,
      AnalyticsTracker param0, UserAccountRepository param1, Scheduler param2, Scheduler param3,
      DefaultErrorHandler param4, DeviceHealthProvider param5, TimeSource param6,
      SupportNumberProvider param7, SettingsStore param8) {
    return Preconditions.checkNotNullFromProvides(instance.createAccountActionService(param0, param1, param2,param3, param4, param5, param6, param7, param8));
  }
}
