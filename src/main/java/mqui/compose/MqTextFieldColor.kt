/*
 * Builds Material TextFieldColors from the app theme palette. The cursor and error cursor reuse
 * the text color. Labels share one color when focused, unfocused or in error, and disabled labels
 * and placeholders share the disabled color. Each of the four indicator states gets its own color.
 */
package mqui.compose

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import app.theme.AppTheme

@Composable
fun mqTextFieldColors(): TextFieldColors {
    return TextFieldDefaults.textFieldColors(
        textColor = AppTheme.colors.textFieldText,
        cursorColor = AppTheme.colors.textFieldText, errorCursorColor = AppTheme.colors.textFieldText,
        focusedIndicatorColor = AppTheme.colors.textFieldFocusedIndicator, unfocusedIndicatorColor = AppTheme.colors.textFieldIndicator, disabledIndicatorColor = AppTheme.colors.textFieldDisabledIndicator, errorIndicatorColor = AppTheme.colors.textFieldErrorIndicator,
        focusedLabelColor = AppTheme.colors.textFieldLabel, unfocusedLabelColor = AppTheme.colors.textFieldLabel, disabledLabelColor = AppTheme.colors.textFieldDisabled, errorLabelColor = AppTheme.colors.textFieldLabel,
        placeholderColor = AppTheme.colors.textFieldPlaceholder, disabledPlaceholderColor = AppTheme.colors.textFieldDisabled
    )
}
