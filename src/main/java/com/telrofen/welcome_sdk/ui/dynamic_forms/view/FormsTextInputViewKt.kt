/*
 * Renders one text question of a dynamic form: a label, a text field and an error line that
 * appears while the state is invalid. The keyboard type, capitalization, single-line mode, hint
 * and error text are all chosen from the state's input type. The view keeps no answer of its own.
 * Each edit and each loss of focus goes to the caller, tagged with the state's id, and the caller
 * is expected to send back a new state. Four previews show the view with sample states for
 * different input types.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.applyIf
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.IncodeTextField

@Composable
internal fun FormsTextInputView(
    state: FormsTextInputUiState,
    onValueChange: (String, String) -> Unit,
    onFocusChanged: (String) -> Unit
) {
    // Remembered across recompositions so the focus callback can tell a real blur from the first
    // unfocused event, which arrives while this is still false.
    val hasFocus = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Text(
            text = state.questionText,
            style = IncodeTheme.getTextStyles().bodyMedium.copy(color = IncodeTheme.getColorScheme().textBodyPrimary)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // NUMBER and CPF share the numeric keyboard and EMAIL gets the email keyboard; every other
        // type, TEXT and NAME included, gets plain text.
        val keyboardType = when (state.textInputType) {
            TextInputType.NUMBER, TextInputType.CPF -> KeyboardType.Number
            TextInputType.EMAIL -> KeyboardType.Email
            else -> KeyboardType.Text
        }
        // TEXT capitalizes sentences and NAME capitalizes each word; all other types, such as
        // EMAIL or CPF, get no automatic capitalization.
        val capitalization = when (state.textInputType) {
            TextInputType.TEXT -> KeyboardCapitalization.Sentences
            TextInputType.NAME -> KeyboardCapitalization.Words
            else -> KeyboardCapitalization.None
        }

        // Reports the field's id once it loses focus after having had it
        val onFocusChangedCallback = remember(hasFocus, onFocusChanged, state) {
            { focusState: FocusState ->
                if (!focusState.isFocused && hasFocus.value) {
                    onFocusChanged(state.id)
                }
                // This update must follow the check above, which reads the previous value. With
                // the two steps swapped, a blur would store false first, and the check would never
                // fire.
                hasFocus.value = focusState.isFocused
            }
        }

        // Multi-line types also get wrapContentHeight, so the field grows with its text instead of
        // staying one line tall.
        val singleLine = state.textInputType.isSingleLine
        val modifier = Modifier
            .onFocusChanged(onFocusChangedCallback)
            .applyIf(!singleLine) { it.wrapContentHeight() }

        // Keyed on the callback and the state, so a new lambda is built only when either changes.
        // It adds state.id so the caller knows which question was edited.
        val onTextChanged = remember(onValueChange, state) {
            { value: String -> onValueChange(state.id, value) }
        }

        // The shown text is always state.answer, so typing appears only after onValueChange leads
        // the caller to pass in a state with the new answer.
        IncodeTextField(
            value = state.answer,
            onValueChange = onTextChanged,
            modifier = modifier,
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType),
            placeholder = {
                val hint = if (state.textInputType == TextInputType.CPF) {
                    // CPF gets its own hint; every other type shares the generic text hint.
                    stringResource(R.string.onboard_sdk_dynamic_forms_input_cpf_hint)
                } else {
                    stringResource(R.string.onboard_sdk_dynamic_forms_input_text_hint)
                }
                Text(
                    text = hint,
                    style = IncodeTheme.getTextStyles().bodyMedium.copy(color = IncodeTheme.getColorScheme().textBodySecondary)
                )
            }
        )

        // The error row animates in and out as state.isValid flips, rather than appearing
        // abruptly.
        AnimatedVisibility(visible = !state.isValid) {
            // Only CPF and EMAIL map to a message; any other type yields an empty string, and the
            // padded row is still shown.
            val errorMessage = when (state.textInputType) {
                TextInputType.CPF -> stringResource(R.string.onboard_sdk_dynamic_forms_tax_id_format_not_valid_message_us)
                TextInputType.EMAIL -> stringResource(R.string.onboard_sdk_dynamic_forms_email_format_not_valid_message)
                else -> ""
            }
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .padding(top = 6.dp),
                style = IncodeTheme.getTextStyles().bodyMedium.copy(color = IncodeTheme.getColorPalette().negative500)
            )
        }
    }
}

@Preview
@Composable
private fun Preview_FormTextInputScreen_InputNumber() {
    // The no-op callbacks mean the preview's answer never changes and no focus loss is reported.
    FormsTextInputView(
        state = FormsTextInputUiState.previewIdNumberData(),
        onValueChange = { _, _ -> },
        onFocusChanged = {}
    )
}

@Preview
@Composable
private fun Preview_FormTextInputScreen_InputCpf() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewCpfData(),
        onValueChange = { _, _ -> },
        onFocusChanged = {}
    )
}

@Preview
@Composable
private fun Preview_FormTextInputScreen_InputText() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewTextData(),
        onValueChange = { _, _ -> },
        onFocusChanged = {}
    )
}

@Preview
@Composable
private fun Preview_FormTextInputScreen_InputEmail() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewEmailData(),
        onValueChange = { _, _ -> },
        onFocusChanged = {}
    )
}
