/*
 * Builds the dashboard presenter for one-time codes and returns a DashboardCodesPresenter as a
 * DashboardPresenter.
 */
package app.di3

import analytics2.AnalyticsTracker
import app.accounts.sync.AccountSyncer
import app.dashboard.DashboardCodesPresenter
import app.dashboard.DashboardItemProvider
import app.dashboard.DashboardPresenter
import app.devicehealth.DeviceHealthProvider
import app.mfa.repository.OtpSource
import support.SupportNumberProvider
import app.useraccount.UserAccountRepository
import io.reactivex.Scheduler

class CodeUseCaseFactory {
    /**
     * The two schedulers are forwarded UI first, then IO, to match the presenter's constructor, so
     * swapping the arguments at a call site would swap their roles.
     */
    fun createCodeUseCase(analytics: AnalyticsTracker,
                          userAccountRepository: UserAccountRepository,
                          codeRepository: OtpSource,
                          deviceHealth: DeviceHealthProvider,
                          supportRepository: SupportNumberProvider,
                          uiScheduler: Scheduler,
                          ioScheduler: Scheduler,
                          authenticatorSyncTask : AccountSyncer
    ): DashboardPresenter {
        // The same OTP source is passed to the presenter directly and also to a new
        // DashboardItemProvider, paired with the support number provider, so both read from one
        // source; each call creates its own provider.
        return DashboardCodesPresenter(
                analytics,
                userAccountRepository,
                codeRepository,
                deviceHealth,
                DashboardItemProvider(codeRepository, supportRepository),
                uiScheduler,
                ioScheduler,
            authenticatorSyncTask
        )
    }
}
