/*
 * Invoked with no arguments, passes the held addDialogOpen state and false to setAddDialogOpen.
 */
package app.routes2

import androidx.compose.runtime.MutableState

internal class ClearFlagAction internal constructor(
  private val addDialogOpen: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    setAddDialogOpen(addDialogOpen, false)
  }
}
