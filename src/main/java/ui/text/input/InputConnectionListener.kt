/*
 * Callbacks by which an input connection reports edits and input events. Edit commands arrive
 * either batched or one at a time, IME actions arrive as raw Int codes, and key events are passed
 * through. updateInputFlags takes six Booleans, one per setting, rather than the settings' values.
 */
package ui.text.input

import android.view.KeyEvent
import androidx.compose.ui.text.input.EditCommand

internal interface InputConnectionListener {
    fun onEditCommands(editCommands: List<EditCommand>)

    fun onImeAction(imeAction: Int)

    fun onKeyEvent(event: KeyEvent)

    fun onEditCommand(command: EditCommand)

    fun updateInputFlags(
        singleLine: Boolean,
        capitalization: Boolean,
        autoCorrect: Boolean,
        keyboardType: Boolean,
        hintLocales: Boolean,
        privateImeOptions: Boolean
    )
}
