/*
 * Holds an item list and a selected index, then builds a SelectItemPresenter from them together
 * with the UI and IO schedulers and the analytics tracker the caller supplies.
 */
package app.select

import analytics2.AnalyticsTracker
import au.com.valrevan.picker.model.SelectItem
import io.reactivex.Scheduler
import picker.presenter.SelectItemPresenter
import picker.presenter.SelectItemPresenterBase

class SelectPresenterFactory(private val items: ArrayList<SelectItem>, private val selectedIndex: Int) {
    fun createPresenter(uiScheduler: Scheduler, ioScheduler: Scheduler, analytics: AnalyticsTracker): SelectItemPresenterBase {
        return SelectItemPresenter(uiScheduler, ioScheduler, analytics, items, selectedIndex)
    }
}
