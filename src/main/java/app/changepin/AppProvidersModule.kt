/*
 * Supplies the change-PIN wiring: a presenter built as a TransactionHandlerImpl and a
 * MacErrorHandler as the TamServiceErrorHandler. The result of provideErrorHandler fits the
 * errorHandler parameter of provideTransactionHandler, so a container can build the handler first
 * and pass it to the presenter.
 */
package app.changepin

import android.content.Context
import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.changepin.presenter.ChangePinPresenter
import app.changepin.presenter.TransactionHandlerImpl
import app.error.MacErrorHandler
import app.payment2.PinValidator
import com.valrevan.service.api.TamServiceErrorHandler
import io.reactivex.Scheduler

class AppProvidersModule {
    /**
     * The PinValidator is created here with 6, not passed in, so changing that value means editing
     * this provider.
     */
    fun provideTransactionHandler(
        userModel: AuthService,
        scheduler: Scheduler,
        errorHandler: TamServiceErrorHandler,
        analytics: AnalyticsTracker
    ): ChangePinPresenter = TransactionHandlerImpl(
        userModel,
        scheduler,
        errorHandler,
        analytics,
        PinValidator(6)
    )

    fun provideErrorHandler(context: Context): TamServiceErrorHandler {
        return MacErrorHandler(context)
    }
}
