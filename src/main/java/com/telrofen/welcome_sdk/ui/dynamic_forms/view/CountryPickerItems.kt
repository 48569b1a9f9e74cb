package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyListScope
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import androidx.compose.ui.focus.FocusManager

internal class CountryPickerItems(
    private val uiState: FormsCountrySelectorUiState,
    private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val stateHolder: FocusManager,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val filteredOptions = uiState.filteredOptions
        val itemContent = CountryItemContent(
            countries = filteredOptions,
            onSelect = onSelect,
            uiState = uiState,
            stateHolder = stateHolder,
        )
        p1.items(
            count = filteredOptions.size,
            key = null,
            contentType = { null },
            // The Compose compiler gives a class of a composable function type no working bridge for
            // the interface's invoke, so each item calls the class's own.
            itemContent = { index -> itemContent(this, index) },
        )
    }
}
