/*
 * Renders one date question from a form: a title, a bordered answer field that can be tapped, and
 * a date picker dialog. The composable keeps no state of its own. Each event goes back to the
 * caller tagged with the field's id. So the picker opens, closes or shows a new answer only when
 * the caller supplies a new state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.theme.IncodeDialogDatePicker

@Composable
internal fun FormsDateInputScreen(
    state: FormsDateInputUiState,
    onPickDateClicked: (String) -> Unit,
    onDismissDatePicker: (String) -> Unit,
    onDateSelected: (String, Long?) -> Unit
) {
    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
        Text(
            text = state.questionText,
            style = IncodeTheme.getTextStyles().titleSmall.copy(color = IncodeTheme.getColorScheme().textBodyPrimary)
        )

        Spacer(Modifier.height(8.dp))

        // Border comes before clickable and padding, so the tap area and the outline both cover
        // the padded box.
        Text(
            text = state.answerFormatted,
            modifier = Modifier
                .fillMaxWidth()
                .border(2.dp, IncodeTheme.getColorScheme().neutral, RoundedCornerShape(8.dp))
                .clickable { onPickDateClicked(state.id) }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            style = IncodeTheme.getTextStyles().bodyMedium.copy(fontWeight = FontWeight.Bold)
        )

        // The dialog is composed only while showDatePicker is true. The nullable Long from the
        // picker is passed on unchanged, paired with the field id.
        if (state.showDatePicker) IncodeDialogDatePicker(
            { onDismissDatePicker(state.id) },
            { date -> onDateSelected(state.id, date) }
        )
    }
}

/**
 * The callbacks do nothing here, so tapping the field in the preview never opens the picker.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_FormsDateInputScreen() {
    FormsDateInputScreen(
        state = FormsDateInputUiState.previewData(),
        onPickDateClicked = {},
        onDismissDatePicker = {},
        onDateSelected = { _, _ -> },
    )
}
