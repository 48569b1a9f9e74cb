/*
 * Contract for a stepped recovery flow. It can show one step, a change or transition from a
 * current step to a state within a step list, the step list, a title, progress as a value out of
 * max, and next and back switches. It also exposes Resources to callers.
 */
package contract

import android.content.res.Resources
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.recover.model.RecoverStep

interface RecoverStepView : MvpView {
    fun showSpinner()
    fun showStep(step: RecoverStep)
    fun showStepChange(current: RecoverStep, state: RecoverStep, stepList: List<RecoverStep>)
    fun showStepTransition(current: RecoverStep, state: RecoverStep, stepList: List<RecoverStep>)
    fun showStepList(state: RecoverStep, stepList: List<RecoverStep>)
    fun showStepTitle(title: String)
    fun setStepProgress(value: Int, max: Int)
    fun setNextEnabled(visible: Boolean)
    fun setBackEnabled(visible: Boolean)
    fun showCompletion()
    fun getResources(): Resources
}
