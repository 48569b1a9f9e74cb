/*
 * Declares the submit, save and item-selection callbacks that a presenter for an ErrorView screen
 * must implement.
 */
package app.passphrase

import au.com.valrevan.mvp.Presenter
import au.com.valrevan.picker.model.SelectItem
import contract.ErrorView

/**
 * Presenter implementation for selection workflow
 */
abstract class SelectionPresenter : Presenter<ErrorView>() {
    abstract fun onSubmit()
    abstract fun onSave()
    abstract fun onItemSelected(item: SelectItem)
}
