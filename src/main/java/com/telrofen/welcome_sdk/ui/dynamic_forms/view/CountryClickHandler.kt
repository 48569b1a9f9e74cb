package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

/** A tap on a country of the picker: the search field lets go of the focus (and the keyboard), and the country is chosen for the question. */
internal class CountryClickHandler(
    private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val uiState: FormsCountrySelectorUiState,
    private val stateHolder: FocusManager,
) : (FormsCountrySelectorUiState.CountryUiState) -> Unit {
    override fun invoke(country: FormsCountrySelectorUiState.CountryUiState) {
        stateHolder.clearFocus()
        onSelect(uiState.id, country)
    }
}
