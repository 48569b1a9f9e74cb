/*
 * Runs a three-step password recovery flow (MAC, phone number, new password) over a shared
 * PasswordData subject and a progress subject holding the current step index. Each data emission
 * is resolved to a step and compared with the stored progress to pick a forward, backward or
 * in-place view update, and then progress is set to the new index. Progress emissions refresh the
 * counter, title and back control. Both subscriptions start in onAttach, and data and progress are
 * carried across recreation through the instance-state bundle.
 */
package app.passphrase

import android.os.Bundle
import analytics2.AnalyticsTracker
import app.platform.SdkVersion
import app.rx.requireValue
import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.recover.model.RecoverStep
import contract.RecoverStepView as PasswordRecoverView
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import recovery.RecoverPasswordScreen

class PasswordRecoverPresenter(private val analytics: AnalyticsTracker, private val data: BehaviorSubject<PasswordData>, private val uiScheduler: Scheduler) : RecoverPresenter() {
    val progressSubject: BehaviorSubject<Int>
    val steps: List<RecoverStep> = listOf(RecoverStep.ENTER_MAC, RecoverStep.ENTER_PHONE_NUMBER, RecoverStep.ENTER_NEW_PASSWORD)

    companion object {}

    init {
        analytics.sendScreenView(RecoverPasswordScreen())
        progressSubject = BehaviorSubject.createDefault(0)
    }

    override fun onAttach(view: PasswordRecoverView) {
        super.onAttach(view)
        subscribeToPasswordData()
        subscribeToProgress()
        view.setNextEnabled(true)
    }

    private fun subscribeToPasswordData() {
        this.data.observeOn(this.uiScheduler).subscribe(analytics) { passwordData ->
            val resolve = PasswordRecoverStepResolver.resolve(passwordData)
            val indexOf = steps.indexOf(resolve)
            val intValue = progressSubject.requireValue()
            val recoverStep = steps.get(intValue)
            if (indexOf > intValue) {
                view?.showStepTransition(recoverStep, resolve, steps)
            } else if (indexOf < intValue) {
                view?.showStepChange(recoverStep, resolve, steps)
            } else {
                view?.showStepList(recoverStep, steps)
            }
            progressSubject.onNext(Integer.valueOf(indexOf))
        }
    }

    private fun subscribeToProgress() {
        this.progressSubject.observeOn(this.uiScheduler).subscribe(analytics) { position ->
            view?.let { passwordRecoverView ->
                passwordRecoverView.setStepProgress(position, steps.size)
                val recoverStep = steps.get(position)
                passwordRecoverView.showStepTitle(recoverStep.getTitle(passwordRecoverView.getResources()))
                passwordRecoverView.setBackEnabled(!isBackAllowed(recoverStep))
            }
        }
    }

    /**
     * Only the phone number step reports true, so goBack can only step back from index 1 to 0.
     */
    private fun isBackAllowed(recoverStep: RecoverStep): Boolean {
        return when (recoverStep) {
            RecoverStep.ENTER_PHONE_NUMBER -> true
            else -> false
        }
    }

    override fun goBack() {
        // The index equals the progress value. Example: at progress 1 the view animates from
        // ENTER_PHONE_NUMBER back to ENTER_MAC and progress becomes 0; at progress 2 the view
        // shows completion instead; at 0 the spinner is shown.
        val indexOf = steps.indexOf(steps.get(progressSubject.requireValue()))
        if (indexOf == 0) {
            view?.showSpinner()
        } else if (isBackAllowed(steps.get(indexOf))) {
            view?.let { passwordRecoverView ->
                passwordRecoverView.showStepChange(steps.get(progressSubject.requireValue()), steps.get(indexOf - 1), steps)
                progressSubject.onNext(Integer.valueOf(indexOf - 1))
            }
        } else {
            view?.showCompletion()
        }
    }

    override fun exit() {
        view?.showSpinner()
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // On newer SDKs the typed lookup is used, and a missing entry throws
            // IllegalArgumentException; older SDKs use the untyped lookup with a cast. Data is
            // pushed before progress, and both are read under the keys written in
            // saveInstanceState.
            this.data.onNext(if (SdkVersion.isTiramisuOrLater()) {
                savedInstanceState.getSerializable("argData", PasswordData::class.java) ?: throw IllegalArgumentException("Missing ${"Serializable"} for ${"argData"}")
            } else {
                savedInstanceState.getSerializable("argData") as PasswordData
            })
            this.progressSubject.onNext(Integer.valueOf(savedInstanceState.getInt("argProgress")))
        }
    }

    override fun saveInstanceState(bundle: Bundle) {
        super.saveInstanceState(bundle)
        bundle.putSerializable("argData", this.data.value)
        // requireValue relies on progress always holding a value, which createDefault in init
        // ensures.
        bundle.putInt("argProgress", this.progressSubject.requireValue())
    }

    override fun showCurrentStep() {
        view?.showStep(this.steps.get(this.progressSubject.requireValue()))
    }
}
