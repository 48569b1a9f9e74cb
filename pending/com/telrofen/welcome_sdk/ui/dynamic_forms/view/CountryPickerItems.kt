package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyListScope
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import w1.f_2

private class CountryPickerItems(
    private val uiState: FormsCountrySelectorUiState,
    private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val stateHolder: f_2,
) : LazyListScope.() -> Unit {
    override fun invoke(p1: LazyListScope) {
        val filteredOptions = uiState.filteredOptions
        p1.items(
            count = filteredOptions.size,
            key = null,
            contentType = { null },
            itemContent = CountryItemContent(
                countries = filteredOptions,
                onSelect = onSelect,
                uiState = uiState,
                stateHolder = stateHolder,
            ),
        )
    }
}
