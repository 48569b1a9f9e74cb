/*
 * Base for presenters of a NameView that only need a submit action.
 */
package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.NameView

abstract class NamePresenterBase : Presenter<NameView>() {

    abstract fun submit()

}
