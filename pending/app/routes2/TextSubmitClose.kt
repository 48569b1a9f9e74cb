/*
 * When invoked, passes false to setRemoveDialogOpen, then calls onRemove with the route in
 * editorText, which LazyColumnContent's onHide sets before opening the dialog.
 */
package app.routes2

import androidx.compose.runtime.MutableState

internal class TextSubmitClose internal constructor(
  private val onRemove: (String) -> Unit,
  private val removeDialogOpen: MutableState<Boolean>,
  private val editorText: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(removedRoute: String) {
    setRemoveDialogOpen(removeDialogOpen, false)
    onRemove(getEditorText(editorText))
  }
}
