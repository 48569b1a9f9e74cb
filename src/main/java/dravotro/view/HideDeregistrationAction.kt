/*
 * A no-argument callback that hides the deregistration view through the view model.
 */
package dravotro.view

import dravotro.viewmodel.VerificationViewModel

class HideDeregistrationAction(private val viewModel: VerificationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setDeregistrationVisible(false)
    }
}
