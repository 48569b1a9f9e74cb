/*
 * Abstract presenter for a secure input view; subclasses handle next clicks and country-list
 * requests.
 */
package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.SecureInputView as SecureView

abstract class EnterPhoneNumberPresenter : Presenter<SecureView>() {
    abstract fun onNextClicked()
    abstract fun onCountryListRequested()
}
