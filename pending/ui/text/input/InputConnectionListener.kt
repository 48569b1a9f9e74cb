package ui.text.input

import android.view.KeyEvent

internal interface InputConnectionListener {
    fun onEditCommands(editCommands: List<Flags>)

    fun onImeAction(imeAction: Int)

    fun onKeyEvent(event: KeyEvent)

    fun onEditCommand(command: DateUtils2)

    /**
     * Six Boolean parameters in a row. Pass them in declaration order, since the types won't catch
     * a swap.
     */
    fun updateInputFlags(
        singleLine: Boolean,
        capitalization: Boolean,
        autoCorrect: Boolean,
        keyboardType: Boolean,
        hintLocales: Boolean,
        privateImeOptions: Boolean
    )
}
