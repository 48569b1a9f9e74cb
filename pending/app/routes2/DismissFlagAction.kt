/*
 * Invoked with no arguments, passes the held editDialogOpen state and false to setEditDialogOpen.
 */
package app.routes2

import androidx.compose.runtime.MutableState

internal class DismissFlagAction internal constructor(
  private val editDialogOpen: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    setEditDialogOpen(editDialogOpen, false)
  }
}
