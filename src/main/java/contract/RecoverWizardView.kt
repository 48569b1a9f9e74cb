/*
 * Contract for a stepped recovery wizard that declares the same methods, with the same parameters,
 * as RecoverStepView. Steps can be shown singly or as a list, with transitions, a title, progress
 * as a value out of max, next and back switches, completion, and access to Resources.
 */
package contract

import android.content.res.Resources
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.recover.model.RecoverStep

interface RecoverWizardView : MvpView {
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
