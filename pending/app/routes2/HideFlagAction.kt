/*
 * Invoked with no arguments, passes the held removeDialogOpen state and false to
 * setRemoveDialogOpen.
 */
package app.routes2

import androidx.compose.runtime.MutableState

internal class HideFlagAction internal constructor(
  private val removeDialogOpen: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    setRemoveDialogOpen(removeDialogOpen, false)
  }
}
