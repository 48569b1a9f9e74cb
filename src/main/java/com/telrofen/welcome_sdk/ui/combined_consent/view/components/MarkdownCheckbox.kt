/*
 * Draws one consent row: the box and its text side by side, full width, with 20 dp at each side
 * and centered vertically.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.combined_consent.ConsentCheckboxUiState

/** One consent's checkbox with its text; [onCheckedChange] hears the user's check. */
@Composable
fun MarkdownCheckbox(consent: ConsentCheckboxUiState, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box shows only consent.isChecked, so a tap changes it only once the caller's state
        // changes, for example through CombinedConsentViewModel.updateCheckboxState.
        Checkbox(checked = consent.isChecked, onCheckedChange = onCheckedChange)
        // The text is shown as the plain string it holds.
        Text(text = consent.text, style = IncodeTheme.getTextStyles().bodyMedium)
    }
}
