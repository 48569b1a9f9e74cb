/*
 * Declares what a presenter drives on a stepped screen: loading, swipe and next-button state,
 * progress, the title, and several ways to show RecoverStep lists.
 */
package recover

import android.content.res.Resources
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.recover.model.RecoverStep

interface RecoverStepView : MvpView {

    fun showLoading()

    fun getResources(): Resources

    fun setSwipeEnabled(isEnabled: Boolean)

    /**
     * showSteps and showStepsWithCurrent share this signature, while showStepsFrom omits the start
     * step.
     */
    fun showSteps(currentStep: RecoverStep, startStep: RecoverStep, steps: List<RecoverStep>)

    fun showStep(step: RecoverStep)
    fun showStepsFrom(currentStep: RecoverStep, steps: List<RecoverStep>)

    fun setNextEnabled(isEnabled: Boolean)

    fun showStepsWithCurrent(currentStep: RecoverStep, startStep: RecoverStep, steps: List<RecoverStep>)

    fun showNoSteps()

    fun showTitle(text: String)

    fun showProgress(step:Int, stepCount: Int)

}
