package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.SecureInputView

/**
 * Base presenter for the SMS code step: the primary action submits the entered code, the secondary
 * action requests a code.
 */
abstract class SmsBasePresenter : Presenter<SecureInputView>() {
    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()
}
