package twofa

import app.di6.ApplicationComponent
import app.view.BaseFragment2
import au.com.valrevan.chainreaction.item.BaseItem

abstract class TutorialView : BaseFragment2() {
    abstract fun buildCards(stringSet: List<String>): MutableList<ApplicationComponent>

    /**
     * show defaults to false, so a call with no argument passes false.
     */
    abstract fun showTutorialStep(show: Boolean = false)

    abstract fun hasPendingChanges(): Boolean

    /**
     * items may be null.
     */
    abstract fun showItems(items: List<BaseItem<*, *>>?)

    /** Whether the sample push shows the oldest login's MAC ID (else the newest). */
    abstract fun useOldestAccount(): Boolean

    abstract fun showLoading()
}
