/*
 * Presenter for the answers view that focuses the view and clears its answers on each attach. A
 * reload re-shows the view's own answers, and does nothing while detached.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import app.mfa.MfaAnswersView
import io.reactivex.Scheduler

class FocusedViewPresenter(private val uiScheduler: Scheduler, private val analytics: AnalyticsTracker) : ActionPresenter() {

    override fun onAttach(view: MfaAnswersView) {
        super.onAttach(view)
        view.requestFocus()
        view.clearAnswers()
    }

    override fun reload() {
        view?.let { view -> view.showAnswers(view.getAnswers()) }
    }
}
