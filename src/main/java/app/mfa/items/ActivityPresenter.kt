/*
 * Declares an abstract presenter for MfaPasswordView whose subclasses must implement refreshView.
 */
package app.mfa.items

import app.mfa.MfaPasswordView
import au.com.valrevan.mvp.Presenter

public abstract class ActivityPresenter : Presenter<MfaPasswordView>() {
    public abstract fun refreshView()
}
