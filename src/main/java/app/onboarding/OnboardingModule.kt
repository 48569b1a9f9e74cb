/*
 * Supplies the onboarding PIN setup objects: a PIN validator and the presenter that uses it.
 */
package app.onboarding

import analytics2.AnalyticsTracker
import android.content.Context
import app.auth3.AuthService
import app.payment2.PinValidator
import app.pin.setup.PinSetupBasePresenter
import app.pin.setup.PinSetupPresenter
import io.reactivex.Scheduler

class OnboardingModule {

    /**
     * Validator built with the fixed argument 6; provideOnboardingFlow receives it as
     * pinSetupHelper.
     */
    fun providePinSetupHelper(): PinValidator {
        return PinValidator(6)
    }

    /**
     * Returns the concrete PinSetupPresenter typed as its base class, so callers depend only on
     * PinSetupBasePresenter.
     */
    fun provideOnboardingFlow(
        userRepository: AuthService,
        scheduler: Scheduler,
        analytics: AnalyticsTracker,
        pinSetupHelper: PinValidator,
        context: Context): PinSetupBasePresenter {
        return PinSetupPresenter(userRepository, scheduler, analytics, pinSetupHelper, context)
    }
}
