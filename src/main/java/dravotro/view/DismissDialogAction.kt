/*
 * Hides the process-id view model's dialog by setting its visibility to false.
 */
package dravotro.view

import dravotro.viewmodel.ProcessIdViewModel

internal class DismissDialogAction(
    private val processIdViewModel: ProcessIdViewModel
) : () -> Unit {
    override fun invoke() = processIdViewModel.setDialogVisible(false)
}
