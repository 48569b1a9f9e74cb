/*
 * Abstract presenter for a SettingsView that leaves every user-driven callback, such as stepping,
 * code entry and closing, and the subtitle and enabled-state queries to its subclasses.
 */
package app.dashboard

import app.settings.SettingsFragment
import au.com.valrevan.mvp.Presenter
import app.settingsview.SettingsView

abstract class TutorialPresenterBase : Presenter<SettingsView>() {

    abstract fun refresh()
    abstract fun getSubtitle():String?
    abstract fun handleAction(event: SettingsFragment.TncBottomSheetStrings)
    abstract fun onStepSelected(step:Int)
    abstract fun onNext()
    abstract fun onCodeEntered(code:String)
    abstract fun onRetry()
    abstract fun onFinish()
    abstract fun isEnabled() : Boolean
    abstract fun onClose()
    abstract fun onSkip()
    abstract fun onHelp()

}
