/*
 * Abstract TwoFaPoolView presenter contract: primary, secondary and alternate actions, dismissal,
 * and showing the question for a slot together with its current selection.
 */
package app.twofa2

import contract.TwoFaPoolView
import au.com.valrevan.mvp.Presenter
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion

public abstract class TwoFaPresenterBase : Presenter<TwoFaPoolView>() {

    public abstract fun onPrimaryAction()

    public abstract fun onSecondaryAction()

    public abstract fun onAlternateAction()

    /**
     * pos identifies the slot that question answers.
     */
    public abstract fun showQuestion(pos: Int, existingSelection: TwoFaQuestion)

    public abstract fun onDismiss()
}
