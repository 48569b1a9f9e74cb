/*
 * Abstract TwoFaQuestionView presenter with a single primary-action hook.
 */
package app.twofa2

import contract.TwoFaQuestionView
import au.com.valrevan.mvp.Presenter

public abstract class QuestionPresenterBase : Presenter<TwoFaQuestionView>() {

    public abstract fun onPrimaryAction()

}
