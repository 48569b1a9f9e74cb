/*
 * Drives a three-step recovery flow (name, date of birth, email). It watches a shared MacData
 * subject and a progress subject that holds the current step index. Each MacData emission is
 * resolved to a step, and the view is told to move forward, move back or redraw, depending on how
 * that step's index compares with the stored progress; the new index is then pushed into progress.
 * Progress emissions update the step counter, title and back control. Both subscriptions start in
 * onAttach after the base attach, and the day-focus action rewinds by clearing a validation flag
 * in the data.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import app.rx.OnSwallowObserver
import app.rx.requireValue
import au.com.valrevan.recover.model.MacData
import au.com.valrevan.recover.model.RecoverStep
import contract.RecoverStepView as MacRecoverView
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import recovery.RecoverMacScreen

class MacRecoverPresenter(private val analytics: AnalyticsTracker, private val data: BehaviorSubject<MacData>, private val uiScheduler: Scheduler) : DateOfBirthPresenterBase() {
    /**
     * Starts at 0 in init, so the first MacData emission is compared against the name step;
     * requireValue relies on it always holding an index into steps.
     */
    val progressSubject: BehaviorSubject<Int>
    val steps: List<RecoverStep> = listOf(RecoverStep.ENTER_NAME, RecoverStep.ENTER_DATE_OF_BIRTH, RecoverStep.ENTER_EMAIL)

    // Drops the date of birth validation so the date of birth step is shown again.
    private object ResetMacDataToDateOfBirth : (MacData) -> MacData {
        override fun invoke(macData: MacData): MacData {
            return macData.copy(hasValidatedDob = false)
        }
    }

    // Drops the name validation so the name step is shown again.
    private object ResetMacDataToName : (MacData) -> MacData {
        override fun invoke(macData: MacData): MacData {
            return macData.copy(hasValidatedName = false)
        }
    }

    init {
        analytics.sendScreenView(RecoverMacScreen())
        progressSubject = BehaviorSubject.createDefault(0)
    }

    override fun onAttach(view: MacRecoverView) {
        super.onAttach(view)
        subscribeToMacData()
        subscribeToProgress()
        view.setNextEnabled(true)
    }

    private fun subscribeToMacData() {
        this.data.observeOn(this.uiScheduler).subscribe(object : OnSwallowObserver<MacData>(this@MacRecoverPresenter.analytics) {
            override fun onNext(macData: MacData) {
                // The resolver only returns steps in this list, so indexOf is never -1 here.
                // Example: progress 0 and data resolving to ENTER_DATE_OF_BIRTH give 1 > 0, so
                // showStepTransition(ENTER_NAME, ENTER_DATE_OF_BIRTH, steps) runs and progress
                // becomes 1.
                val resolve = MacRecoverStepResolver.resolve(macData)
                val indexOf = steps.indexOf(resolve)
                val intValue = progressSubject.requireValue()
                val recoverStep = steps.get(intValue)
                if (indexOf > intValue) {
                    this@MacRecoverPresenter.view?.showStepTransition(recoverStep, resolve, steps)
                } else if (indexOf < intValue) {
                    this@MacRecoverPresenter.view?.showStepChange(recoverStep, resolve, steps)
                } else {
                    this@MacRecoverPresenter.view?.showStepList(recoverStep, steps)
                }
                // Progress is updated after the view call, so the call above still receives the
                // previous step as its origin.
                progressSubject.onNext(indexOf)
            }

            override fun onSubscribe(disposable: Disposable) {
                disposable.addToComposite()
            }
        })
    }

    private fun subscribeToProgress() {
        this.progressSubject.observeOn(this.uiScheduler).subscribe(object : OnSwallowObserver<Int>(this@MacRecoverPresenter.analytics) {
            private fun showProgress(position: Int) {
                this@MacRecoverPresenter.view?.let { recoverMacView ->
                    recoverMacView.setStepProgress(position, steps.size)
                    val recoverStep = steps.get(position)
                    recoverMacView.showStepTitle(recoverStep.getTitle(recoverMacView.getResources()))
                    recoverMacView.setBackEnabled(!isBackAllowed(recoverStep))
                }
            }

            override fun onNext(position: Int) {
                showProgress(position)
            }

            override fun onSubscribe(disposable: Disposable) {
                disposable.addToComposite()
            }
        })
    }

    private fun isBackAllowed(recoverStep: RecoverStep): Boolean {
        return when (recoverStep) {
            RecoverStep.ENTER_NAME -> false
            else -> true
        }
    }

    override fun onDayFocused() {
        // Looking up the step and then taking its index again yields the progress value itself: 0
        // shows the spinner and stops, 1 clears name validation, and 2 clears date of birth
        // validation through changedTo.
        val indexOf = this.steps.indexOf(this.steps.get(this.progressSubject.requireValue()))
        when (indexOf) {
            0 -> {
                view?.showSpinner()
                return
            }
            1 -> this.data.changedTo(ResetMacDataToName)
            2 -> this.data.changedTo(ResetMacDataToDateOfBirth)
        }
        // For indices 1 and 2 this check passes, so the view animates back one step and progress
        // drops by one, for example from ENTER_EMAIL at 2 to ENTER_DATE_OF_BIRTH at 1.
        if (isBackAllowed(this.steps.get(indexOf))) {
            view?.let { recoverMacView ->
                recoverMacView.showStepChange(this.steps.get(this.progressSubject.requireValue()), this.steps.get(indexOf - 1), this.steps)
                this.progressSubject.onNext(Integer.valueOf(indexOf - 1))
            }
            return
        }
        view?.showCompletion()
    }

    override fun onMonthFocused() {
        view?.showSpinner()
    }

    override fun submit() {
        view?.showStep(this.steps.get(this.progressSubject.requireValue()))
    }
}
