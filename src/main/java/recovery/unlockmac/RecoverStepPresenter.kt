/*
 * Drives the unlock step pager over three fixed steps: MAC, phone number and SMS. progress holds
 * the index of the step being shown and starts at 0. On each PasswordData emission the resolver
 * picks a step, whose index is compared with progress to choose a forward, backward or same-step
 * transition, and progress is then advanced. A second subscription on progress updates the
 * progress bar, the title and the Next button.
 */
package recovery.unlockmac

import analytics2.AnalyticsTracker
import app.rx.OnSwallowObserver
import app.rx.requireValue
import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.recover.model.RecoverStep
import io.reactivex.Scheduler
import recover.RecoverStepView
import unlockmacanalytics.UnlockMacStepsScreen
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable

class RecoverStepPresenter(
    private val analytics: AnalyticsTracker,
    private val passwordData: BehaviorSubject<PasswordData>,
    private val uiScheduler: Scheduler
) : RecoverStepPresenterBase() {

    val steps: List<RecoverStep> = listOf(RecoverStep.ENTER_MAC, RecoverStep.ENTER_PHONE_NUMBER, RecoverStep.ENTER_SMS)
    val progress: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    init {
        analytics.sendScreenView(UnlockMacStepsScreen())
    }

    private fun subscribeToData() {
        passwordData.observeOn(uiScheduler).subscribe(object : OnSwallowObserver<PasswordData>(analytics) {

            override fun onNext(t: PasswordData) {
                val step = RecoverStepResolver.stepFor(t)
                // indexOf gives -1 for a step that is not in steps, such as ENTER_NEW_PASSWORD,
                // and the when below treats -1 as lower than any position. Example: at progress 0,
                // data with a MAC and Next clicked resolves to ENTER_PHONE_NUMBER (index 1), so
                // showSteps(ENTER_MAC, ENTER_PHONE_NUMBER, steps) runs.
                val target = steps.indexOf(step)
                val currentPosition = progress.requireValue()
                val current = steps[currentPosition]

                when {
                    target > currentPosition -> view?.showSteps(current, step, steps)
                    target < currentPosition -> view?.showStepsWithCurrent(current, step, steps)
                    else -> view?.showStepsFrom(current, steps)
                }

                // This is pushed only after the transition call, and it triggers the progress
                // observer, which refreshes the title and progress bar for the new step.
                progress.onNext(target)
            }

            override fun onSubscribe(d: Disposable) {
                d.addToComposite()
            }
        })
    }

    private fun subscribeToProgress() {
        progress.observeOn(uiScheduler).subscribe(object : OnSwallowObserver<Int>(analytics) {

            override fun onNext(t: Int) {
                view?.let { screen ->
                    screen.showProgress(t, steps.size)
                    val step = steps[t]
                    screen.showTitle(step.getUnlockMacTitle(screen.getResources()))
                    // The Next button is disabled only on the phone-number step.
                    screen.setNextEnabled(!isPhoneNumber(step))
                }
            }

            override fun onSubscribe(d: Disposable) {
                d.addToComposite()
            }
        })
    }

    private fun isPhoneNumber(step: RecoverStep): Boolean {
        return when (step) {
            RecoverStep.ENTER_PHONE_NUMBER -> true
            else -> false
        }
    }

    /**
     * Both subjects are BehaviorSubjects, so each subscription made here gets the latest value
     * straight away, and the view is brought up to date on attach.
     */
    override fun onAttach(view: RecoverStepView) {
        super.onAttach(view)
        subscribeToData()
        subscribeToProgress()
        view.setSwipeEnabled(true)
    }

    /**
     * target always equals the current progress, because steps has no duplicates. At 0 (MAC) the
     * loading view is shown. At 1 (phone) the pager goes back to MAC and progress becomes 0, since
     * --target decrements before indexing. At 2 (SMS) showNoSteps is called.
     */
    override fun onBack() {
        val step = steps[progress.requireValue()]
        var target = steps.indexOf(step)

        when {
            target == 0 -> view?.showLoading()
            isPhoneNumber(step) && view != null -> {
                view?.showStepsWithCurrent(steps[progress.requireValue()], steps[--target], steps)
                progress.onNext(target)
            }
            else -> view?.showNoSteps()
        }
    }

    override fun onCancel() {
        view?.showLoading()
    }

    override fun onRetry() {
        // Shows the current step again without changing progress.
        view?.showStep(steps[progress.requireValue()])
    }
}
