/*
 * When invoked, passes false to setEditDialogOpen, then calls onEdit with the route held in
 * editorText first and the updated argument second.
 */
package app.routes2

import androidx.compose.runtime.MutableState

internal class TextSubmitAction internal constructor(
  private val onEdit: (String, String) -> Unit,
  private val editDialogOpen: MutableState<Boolean>,
  private val editorText: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(updated: String) {
    setEditDialogOpen(editDialogOpen, false)
    onEdit(getEditorText(editorText), updated)
  }
}
