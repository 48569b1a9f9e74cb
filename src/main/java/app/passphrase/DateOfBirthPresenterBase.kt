/*
 * Declares the day-focus, month-focus and submit hooks that a presenter for a RecoverStepView must
 * supply.
 */
package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.RecoverStepView

abstract class DateOfBirthPresenterBase : Presenter<RecoverStepView>() {

    abstract fun onDayFocused() : Unit

    abstract fun onMonthFocused() : Unit

    abstract fun submit() : Unit

}
