/*
 * Declares a callback whose onChanged receives a PromptDialogFragment.
 */
package app.di4

import app.dialog.PromptDialogFragment

internal interface Callback {
    fun onChanged(dialog: PromptDialogFragment)
}
