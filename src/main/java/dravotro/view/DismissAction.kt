/*
 * Dismiss callback that calls markLaunched on the ProcessIdViewModel.
 */
package dravotro.view

import dravotro.viewmodel.ProcessIdViewModel

internal class DismissAction(private val processIdViewModel: ProcessIdViewModel) : () -> Unit {
    override fun invoke() {
        processIdViewModel.markLaunched()
    }
}
