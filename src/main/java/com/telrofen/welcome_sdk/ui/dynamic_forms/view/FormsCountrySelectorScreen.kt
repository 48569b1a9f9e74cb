/*
 * Renders one country question from dynamic forms as a bordered field and, while the state's
 * showCountryPicker flag is set, a dialog with a search box and a scrolling list of countries.
 * Everything shown comes from FormsCountrySelectorUiState, and every user action leaves through a
 * callback that carries the question's id, so nothing changes on screen until the caller updates
 * the state. Tapping the field reports an open request, typing in the dialog reports search edits,
 * and picking a row reports the chosen country. The previews feed previewData with and without its
 * true argument.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

/**
 * The dialog is composed as a sibling of the field's Column rather than inside it, because Dialog
 * opens its own window and takes no part in the column's layout.
 */
@Composable
internal fun FormsCountrySelectorScreen(
    state: FormsCountrySelectorUiState,
    onCountryPickerOpen: (String) -> Unit,
    onCountryPickerDismiss: (String) -> Unit,
    onSearchTextChange: (String, String) -> Unit,
    onCountrySelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    onClear: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = state.questionText,
            style = IncodeTheme.getTextStyles().bodyMedium
                .copy(color = IncodeTheme.getColorScheme().textBodyPrimary),
        )
        Spacer(modifier = Modifier.height(8.dp))
        CountryTextField(
            state = state,
            onClick = onCountryPickerOpen,
            onClear = onClear,
        )
    }

    // The picker's visibility follows the state flag only, so a dismiss or a selection closes it
    // just once the caller sets showCountryPicker to false.
    if (state.showCountryPicker) {
        CountryPickerDialog(
            state = state,
            onDismiss = onCountryPickerDismiss,
            onSearchTextChange = onSearchTextChange,
            onCountrySelect = onCountrySelect,
            onClear = onClear,
        )
    }
}

@Composable
private fun CountryTextField(
    state: FormsCountrySelectorUiState,
    onClick: (String) -> Unit,
    onClear: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, IncodeTheme.getColorScheme().neutral, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // EmojiView returns Unit, which is never null, so the elvis branch and its search icon
            // run only when there is no answer.
            state.answer?.let {
                EmojiView(it.flagEmoji, IncodeTheme.getTextStyles().bodyMedium)
            } ?: Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                tint = IncodeTheme.getColorScheme().textBodySecondary,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // With an answer the searched text is shown, otherwise the hint
            val text = if (state.answer != null) {
                // The label is taken from searchedText rather than from the answer's name, so what
                // shows after a selection depends on what the caller stores there.
                state.searchedText
            } else {
                stringResource(R.string.onboard_sdk_dynamic_forms_country_selector_hint)
            }
            val textColor = if (state.answer != null) {
                IncodeTheme.getColorScheme().textBodyPrimary
            } else {
                IncodeTheme.getColorScheme().textBodySecondary
            }
            // The whole label opens the picker for this question's id, and weight(1f) gives it the
            // row's remaining width so the clear button stays at the end.
            ClickableText(
                text = AnnotatedString(text),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .background(IncodeTheme.getColorScheme().surfaceNeutralLight)
                    .weight(1f),
                style = IncodeTheme.getTextStyles().bodyMedium
                    .copy(color = textColor, fontWeight = FontWeight.SemiBold),
                onClick = { onClick(state.id) },
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The clear button exists only while an answer is set and animates in and out as the
            // answer appears or is removed.
            AnimatedVisibility(visible = state.answer != null) {
                IconButton(onClick = { onClear(state.id) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

@Composable
private fun CountryPickerDialog(
    state: FormsCountrySelectorUiState,
    onDismiss: (String) -> Unit,
    onSearchTextChange: (String, String) -> Unit,
    onCountrySelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    onClear: (String) -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    // A back press or a tap outside the dialog asks the caller to dismiss it for this question's
    // id.
    Dialog(onDismissRequest = { onDismiss(state.id) }) {
        Surface(
            modifier = Modifier
                .padding(vertical = 60.dp)
                .border(2.dp, IncodeTheme.getColorScheme().neutral, shape),
            shape = shape,
            color = IncodeTheme.getColorScheme().surfaceNeutralLight,
        ) {
            Column {
                // The field is controlled: its value is read from state.searchedText, so typed
                // characters appear only after the caller writes them back through
                // onSearchTextChange.
                TextField(
                    value = state.searchedText,
                    onValueChange = { onSearchTextChange(state.id, it) },
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        IconButton(onClick = { onClear(state.id) }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    },
                )
                // The focus manager is read here because a CompositionLocal can only be read
                // during composition, while the list builder passed to LazyColumn runs outside it.
                LazyColumn(content = CountryPickerItems(state, onCountrySelect, LocalFocusManager.current))
            }
        }
    }
}

/**
 * Draws one country row, with its flag before its name, and hands the same CountryUiState back to
 * onSelect when tapped.
 */
@Composable
internal fun OptionItem(
    state: FormsCountrySelectorUiState.CountryUiState,
    onSelect: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clickable { onSelect(state) },
    ) {
        EmojiView(state.flagEmoji, IncodeTheme.getTextStyles().bodyMedium)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = state.name,
            style = IncodeTheme.getTextStyles().bodyMedium,
        )
    }
}

/**
 * Shows the question with previewData(true), the case this preview names as a selected answer.
 */
@Preview
@Composable
private fun Preview_FormsCountrySelectorScreen_Selected() {
    FormsCountrySelectorScreen(
        state = FormsCountrySelectorUiState.previewData(true),
        onCountryPickerOpen = {},
        onCountryPickerDismiss = {},
        onSearchTextChange = { _, _ -> },
        onCountrySelect = { _, _ -> },
        onClear = {},
    )
}

/**
 * Renders the dialog directly, so it appears whatever the preview state's showCountryPicker flag
 * holds.
 */
@Preview
@Composable
private fun Preview_CountryPickerDialog_Default() {
    CountryPickerDialog(
        state = FormsCountrySelectorUiState.previewData(),
        onDismiss = {},
        onSearchTextChange = { _, _ -> },
        onCountrySelect = { _, _ -> },
        onClear = {},
    )
}

/**
 * Shows the question with previewData's default argument, the case this preview names as its
 * default.
 */
@Preview
@Composable
private fun Preview_FormsCountrySelectorOldScreen_Default() {
    FormsCountrySelectorScreen(
        state = FormsCountrySelectorUiState.previewData(),
        onCountryPickerOpen = {},
        onCountryPickerDismiss = {},
        onSearchTextChange = { _, _ -> },
        onCountrySelect = { _, _ -> },
        onClear = {},
    )
}
