/*
 * A no-argument callback that asks the view model to show its error.
 */
package dravotro.view

import dravotro.viewmodel.VerificationViewModel

class EnableButtonAction(private val viewModel: VerificationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showError()
    }
}
