/*
 * A no-argument callback that forwards a back press to the view model.
 */
package dravotro.view

import dravotro.viewmodel.DravoTroViewModel

class MoveToPreviousStepAction(
    private val viewModel: DravoTroViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onBackPressed()
    }
}
