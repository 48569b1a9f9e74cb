/*
 * Sets the add-dialog flag to true and clears the editor text through LambdaSink setters.
 */
package app.routes2

import g1.b1_2

internal class ResetStateAction(
    private val addDialogOpen: b1_2<Boolean>,
    private val editorText: b1_2<String>,
) : Function0<Unit> {
    override fun invoke() {
        LambdaSink.setAddDialogOpen(addDialogOpen, true)
        LambdaSink.setEditorText(editorText, "")
    }
}
