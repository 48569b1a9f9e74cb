/*
 * Callback that sets the view model's deregistration visibility to false.
 */
package dravotro.view

import dravotro.viewmodel.VerificationViewModel

class HideDeregistrationAction2(private val viewModel: VerificationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setDeregistrationVisible(false)
    }
}
