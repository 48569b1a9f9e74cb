/*
 * Supplies a do-nothing callback with the same shape as the country onSelect callback, a String
 * and a CountryUiState, and ignores both.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private object PreviewCountryPickerDefault3 : (String, FormsCountrySelectorUiState.CountryUiState) -> Unit {
    override fun invoke(p1: String, p2: FormsCountrySelectorUiState.CountryUiState) {
        Unit
    }
}
