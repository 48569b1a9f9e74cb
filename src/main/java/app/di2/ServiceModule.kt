package app.di2

import android.content.Context
import analytics2.AnalyticsTracker
import app.devicehealth.DeviceHealthProvider
import app.error2.DefaultErrorHandler
import app.featureflags.FeatureFlag
import app.payment2.SettingsStore
import app.pendingaction.PendingActionListBuilder
import app.pendingtasks.BasePresenter2
import app.useraccount.UserAccountRepository
import au.com.valrevan.authenticator.pendingaction.presenter.TasksPresenterImpl
import io.reactivex.Scheduler
import support.SupportNumberProvider
import time.TimeSource

/**
 * The dashboard tasks tab's graph: its presenter and the error handler that words its errors.
 */
class ServiceModule {

    /**
     * The tab refreshes through the V2 pending-actions endpoint unless the V1 flag is set, as the
     * account sync does.
     */
    fun createAccountActionService(
        analytics: AnalyticsTracker,
        userAccountRepository: UserAccountRepository,
        mainScheduler: Scheduler,
        ioScheduler: Scheduler,
        errorHandler: DefaultErrorHandler,
        deviceHealthRepository: DeviceHealthProvider,
        timeSource: TimeSource,
        supportRepository: SupportNumberProvider,
        featureFlagManager: SettingsStore
    ): BasePresenter2 = TasksPresenterImpl(
        analytics,
        userAccountRepository,
        mainScheduler,
        ioScheduler,
        PendingActionListBuilder(timeSource),
        errorHandler,
        deviceHealthRepository,
        !featureFlagManager.contains(FeatureFlag.USE_PENDING_ACTION_V1.key),
        supportRepository
    )

    fun createChannelServiceErrorHandler(context: Context): DefaultErrorHandler = DefaultErrorHandler(context)
}
