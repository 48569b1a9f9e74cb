/*
 * Declares TutorialView presenter actions: loading accounts, handling a push click and reporting
 * the tutorial's finish.
 */
package app.tutorial

import au.com.valrevan.mvp.Presenter
import twofa.TutorialView

abstract class AuthTutorialPresenter : Presenter<TutorialView>() {

    abstract fun loadAccounts()

    abstract fun onPushClick()

    abstract fun onTutorialFinished(finished: Boolean)
}
