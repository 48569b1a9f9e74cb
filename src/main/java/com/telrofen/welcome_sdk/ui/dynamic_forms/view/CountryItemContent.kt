/*
 * Draws one row of a lazy country list: the row index picks an entry from countries, and
 * OptionItem shows it with a CountryClickHandler that wraps the selection callback, the selector
 * state and the focus manager.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import androidx.compose.ui.focus.FocusManager

internal class CountryItemContent(
    private val countries: List<FormsCountrySelectorUiState.CountryUiState>,
    private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val uiState: FormsCountrySelectorUiState,
    private val stateHolder: FocusManager,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // An index at or past countries.size throws, so the item count the caller gives must match
        // this list's size.
        OptionItem(
            state = countries[p2],
            onSelect = CountryClickHandler(
                onSelect = onSelect,
                uiState = uiState,
                stateHolder = stateHolder,
            ),
        )
    }
}
