/*
 * Unlock-form presenter contract: back, contact-support, retry and help handlers.
 */
package recovery.unlockmac

import au.com.valrevan.mvp.Presenter
import recover.RecoverFormView

abstract class UnlockMacBasePresenter : Presenter<RecoverFormView>() {

    abstract fun onBack()

    abstract fun onContactSupport()
    abstract fun onRetry()

    abstract fun onHelpClicked()
}
