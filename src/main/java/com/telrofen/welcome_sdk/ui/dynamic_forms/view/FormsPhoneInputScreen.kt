/*
 * Lays out a phone-number question as the question text, a bordered single-line field with an
 * optional flag emoji, and an error line that animates in while the state is invalid. Edits go up
 * as plain text through onQuestionChanged. onFlagChanged is called with the question id when the
 * field loses focus. The screen keeps no answer of its own and shows state.answer.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

import org.koin.compose.koinInject

/**
 * Stateless: callers must feed onQuestionChanged back into state, or typed text will not appear.
 */
@Composable
internal fun FormsPhoneInputScreen(
    state: FormsPhoneInputUiState,
    onQuestionChanged: (questionId: String, value: String) -> Unit,
    onFlagChanged: (questionId: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        Text(
            state.questionText,
            style = IncodeTheme.getTextStyles().titleSmall.copy(
                color = IncodeTheme.getColorScheme().textBodyPrimary,
            )
        )
        Spacer(Modifier.height(8.dp))
        // Only the text goes up with the question id; the selection in the new TextFieldValue is
        // dropped.
        PhoneTextField(
            state = state,
            onValueChange = { onQuestionChanged(state.id, it.text) },
            onFocusChanged = onFlagChanged,
        )
        // isValid alone decides visibility, and the label is the shared incorrect-answer string
        // rather than a phone-specific one.
        AnimatedVisibility(state.isValid.not()) {
            Text(
                stringResource(R.string.incode_common_incorrect_answer_label),
                style = IncodeTheme.getTextStyles().captionRegular.copy(
                    color = IncodeTheme.getColorPalette().negative500,
                ),
            )
        }
    }
}

@Composable
private fun PhoneTextField(
    state: FormsPhoneInputUiState,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (questionId: String) -> Unit,
) {
    // Remembered so the focus handler can compare each event with the focus seen in the previous
    // one.
    val focused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)

    Row(
        modifier = Modifier
            .border(2.dp, IncodeTheme.getColorScheme().neutral, shape)
            .padding(16.dp),
    ) {
        val flagEmoji = state.flagEmoji
        // The flag and its spacer appear only when state carries an emoji.
        if (flagEmoji != null) {
            EmojiView(flagEmoji, IncodeTheme.getTextStyles().bodyMedium)
            Spacer(Modifier.width(8.dp))
        }
        val interactionSource = remember { MutableInteractionSource() }

        // Rebuilt from state.answer on each composition with the cursor at the end. For example,
        // answer 5551234 gives TextRange(7), so a cursor placed elsewhere jumps back to the end
        // after recomposition.
        BasicTextField(
            value = TextFieldValue(
                state.answer,
                TextRange(state.answer.length),
            ),
            onValueChange = onValueChange,
            textStyle = IncodeTheme.getTextStyles().bodyMedium.copy(
                fontWeight = FontWeight.SemiBold,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
            ),
            singleLine = true,
            visualTransformation = PhoneNumberVisualTransformation(
                regionCode = LocaleUtils.getLocale(LocalContext.current),
                phoneUtils = koinInject(),
            ),
            interactionSource = interactionSource,
            modifier = Modifier
                .fillMaxWidth()
                .background(IncodeTheme.getColorScheme().surfaceNeutralLight, shape)
                .onFocusChanged { focusState: FocusState ->
                    // Reports the question once the field loses the focus it had before.
                    if (focusState.hasFocus.not() && focused.value) {
                        onFocusChanged(state.id)
                    }
                    // Stored after the check so the check sees the previous focus; the first focus
                    // event only records the state.
                    focused.value = focusState.hasFocus
                },
        )
    }
}

/**
 * Uses preview data and no-op callbacks, so typing in the preview leaves the shown answer
 * unchanged.
 */
@Preview
@Composable
private fun Preview_FormsPhoneInputScreen() {
    FormsPhoneInputScreen(
        state = FormsPhoneInputUiState.previewData(),
        onQuestionChanged = { _, _ -> },
        onFlagChanged = { _ -> },
    )
}
