/*
 * Fixes the step view as the presenter target and requires exit, back and current-step actions.
 */
package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.RecoverStepView as PasswordRecoverView

abstract class RecoverPresenter : Presenter<PasswordRecoverView>() {
    abstract fun exit()

    abstract fun goBack()

    abstract fun showCurrentStep()
}
