/*
 * Abstract MfaView presenter that declares the primary and secondary action hooks.
 */
package app.twofa2

import contract.MfaView
import au.com.valrevan.mvp.Presenter

public abstract class MfaPresenter : Presenter<MfaView>() {

    public abstract fun onPrimaryAction()
    public abstract fun onSecondaryAction()
}
