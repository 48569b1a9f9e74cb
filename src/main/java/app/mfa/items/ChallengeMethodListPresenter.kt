/*
 * Presenter for the list of selectable MFA challenge methods. When attached, it subscribes on the
 * UI scheduler to the shared ChallengePreference subject. For each preference it rebuilds one
 * SelectMfaMethodItem per available option, marking the current challenge type as selected, and
 * diffs the result into the view's adapter. Choosing a method is forwarded to the view.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import app.itemdiff.ItemDiffer
import app.mfa.MfaChallengeTypeView
import app.rx.OnSwallowObserver
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.item.SelectMfaMethodItem
import com.valrevan.service.api.mfa.MfaService
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class ChallengeMethodListPresenter(
    private val uiScheduler: Scheduler,
    private val analytics: AnalyticsTracker,
    private val challengePreferenceChange: io.reactivex.subjects.BehaviorSubject<ChallengePreference>
) : ChallengePresenter() {

    /**
     * Baseline list passed to applyDiff as the old items, compared against each newly built list.
     */
    private val items = ArrayList<BaseItem<*, *>>()
    private val adapter = ItemDiffer()

    override fun onAttach(view: MfaChallengeTypeView) {
        super.onAttach(view)
        // Called after super.onAttach so that the view is set before the first emission. A
        // BehaviorSubject delivers its latest value straight away on subscribe.
        subscribeToPreferences()
    }

    private fun subscribeToPreferences() {
        challengePreferenceChange.observeOn(uiScheduler)
            .subscribe(object : OnSwallowObserver<ChallengePreference>(analytics) {
                override fun onNext(challengePreference: ChallengePreference) {
                    // This local list shadows the field of the same name. That is why the diff
                    // call below qualifies the field with the outer class.
                    val items = mutableListOf<BaseItem<*, *>>().apply {
                        challengePreference.availableOptions.forEach { challengeType ->
                            add(SelectMfaMethodItem(challengeType, isSelected = challengeType == challengePreference.challengeType))
                        }
                    }
                    // If the view is gone when a preference arrives, the rebuilt list is dropped
                    // and no diff is applied.
                    view?.run {
                        this@ChallengeMethodListPresenter.adapter.applyDiff(this@ChallengeMethodListPresenter.items, items, getAdapter())
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Adds the subscription to the presenter's composite so it can be disposed
                    // together with the presenter's other work.
                    d.addToComposite()
                }
            })
    }

    override fun handleChallenge(challengeType: MfaService.ChallengeType) {
        view?.setChallengeType(challengeType = challengeType)
    }
}
