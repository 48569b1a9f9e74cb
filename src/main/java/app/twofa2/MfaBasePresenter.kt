/*
 * Base for presenters of MfaView2 screens that must handle the primary button.
 */
package app.twofa2

import au.com.valrevan.mvp.Presenter
import views.MfaView2

abstract class MfaBasePresenter : Presenter<MfaView2>() {
    abstract fun onPrimaryAction()

}
