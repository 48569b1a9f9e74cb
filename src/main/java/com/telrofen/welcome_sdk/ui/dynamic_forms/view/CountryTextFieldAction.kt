/*
 * Wraps a no-argument action that passes the selector state's id to onValueChange each time it is
 * invoked.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountryTextFieldAction(
    private val onValueChange: (String) -> Unit,
    private val uiState: FormsCountrySelectorUiState,
) : () -> Unit {
    override fun invoke() {
        onValueChange(uiState.id)
    }
}
