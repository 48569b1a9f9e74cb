/*
 * Builds the forms' text field from BasicTextField inside Material 3's outlined decoration box, so
 * it keeps the outlined layout and placeholder while IncodeTextFieldContent draws the outline. The
 * field is always enabled and shows text exactly as typed. The caller owns the text: it passes the
 * value in and receives each edit through onValueChange, and this function keeps only the
 * interaction source between compositions.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * The forms' text field: a full-width outlined field in the theme's text style, its outline the first
 * commit's [IncodeTextFieldContent] (the container of the field's decoration box).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncodeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: @Composable (() -> Unit)? = null,
) {
    // Remembered so the same source survives recomposition. The text field and the decoration box
    // must share this one instance, because the box reads focus from it to style the outline and
    // placeholder.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(8.dp)
    // Used here for the cursor brush, and passed to the decoration box as well, so the cursor and
    // the decoration take their colors from one set.
    val colors = OutlinedTextFieldDefaults.colors()
    // The caller's modifier comes first, then full width, then a minimum height equal to a
    // standard outlined field, so even an empty field is that tall.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = OutlinedTextFieldDefaults.MinHeight),
        textStyle = IncodeTheme.getTextStyles().bodyMedium.copy(color = IncodeTheme.getColorScheme().textBodyPrimary),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
    ) { innerTextField ->
        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = placeholder,
            colors = colors,
            container = { IncodeTextFieldContent(interactionSource, shape).invoke(currentComposer, 0) },
        )
    }
}
