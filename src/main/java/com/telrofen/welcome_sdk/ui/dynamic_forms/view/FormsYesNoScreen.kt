/*
 * Renders one yes/no question as its text above two radio rows, and reports each tap to the
 * caller. It keeps no state of its own: which row looks selected comes only from answerValue,
 * through isTrue for the yes row and isFalse for the no row. A tap therefore changes nothing on
 * screen until the caller passes back an updated state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isFalse
import com.telrofen.welcome_sdk.commons.extensions.isTrue
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

/**
 * Preview with sample state and a callback that ignores taps.
 */
@Preview
@Composable
private fun Preview_FormsYesNoScreen() {
    FormsYesNoScreen(
        state = FormsYesNoUiState.previewData(),
        onOptionSelected = { _, _ -> },
    )
}

@Composable
internal fun FormsYesNoScreen(
    state: FormsYesNoUiState,
    onOptionSelected: (String, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = state.questionText,
            style = IncodeTheme.getTextStyles().bodyMedium.copy(color = IncodeTheme.getColorScheme().textBodyPrimary),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Yes sends true and no sends false, each paired with state.id so the caller knows which
        // question was answered.
        AnswerOption(
            stringResource(R.string.onboard_sdk_results_yes),
            state.answerValue.isTrue(),
        ) { onOptionSelected(state.id, true) }
        AnswerOption(
            stringResource(R.string.onboard_sdk_results_no),
            state.answerValue.isFalse(),
        ) { onOptionSelected(state.id, false) }
    }
}

/**
 * One radio row whose button and label both run the same onClick.
 */
@Composable
private fun AnswerOption(
    answer: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.padding(start = 8.dp),
        )
        // The label fills the rest of the row and is clickable, so tapping the text selects the
        // option just as the button does.
        Text(
            text = answer,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            style = IncodeTheme.getTextStyles().bodyMedium.copy(),
        )
    }
}
