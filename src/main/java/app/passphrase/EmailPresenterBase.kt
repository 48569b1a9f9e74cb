/*
 * Base for presenters of an EmailView that only need a submit action.
 */
package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.EmailView

abstract class EmailPresenterBase : Presenter<EmailView>() {

    abstract fun submit()

}
