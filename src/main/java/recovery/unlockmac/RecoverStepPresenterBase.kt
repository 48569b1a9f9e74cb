/*
 * Step-screen presenter contract: back, cancel and retry handlers that subclasses must supply.
 */
package recovery.unlockmac

import au.com.valrevan.mvp.Presenter
import recover.RecoverStepView

abstract class RecoverStepPresenterBase : Presenter<RecoverStepView>() {
    abstract fun onBack()
    abstract fun onCancel()
    abstract fun onRetry()
}
