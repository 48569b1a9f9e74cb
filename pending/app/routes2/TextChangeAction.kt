/*
 * When invoked with routeName, passes false to setAddDialogOpen first, then hands routeName
 * unchanged to onAdd.
 */
package app.routes2

import androidx.compose.runtime.MutableState

internal class TextChangeAction internal constructor(
  private val onAdd: (String) -> Unit,
  private val addDialogOpen: MutableState<Boolean>,
) : (String) -> Unit {
  override fun invoke(routeName: String) {
    setAddDialogOpen(addDialogOpen, false)
    onAdd(routeName)
  }
}
