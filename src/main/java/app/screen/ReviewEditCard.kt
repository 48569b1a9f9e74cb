/*
 * Renders one field of a review form, either as a dropdown built from label/value pairs or as a
 * text field that can act as a date input. The spacer above the field changes height depending on
 * whether a value is present. Errors take priority: a dropdown shows the error text beneath it,
 * and the text field shows it as help text with an error indicator. The generic help hint appears
 * only when there is no error. Selection, typing, focus and expansion are reported through
 * optional callbacks, so the caller owns all the state.
 */
package app.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.theme.AppTheme
import app.ui.textfield.MqHelpText
import app.ui.textfield.HelpTextTone
import app.ui.textfield.IndicatorStatus
import app.ui.textfield.InputType
import app.ui.textfield.basicTextField
import biometrics.StringIds
import dropdown.ComposeDropDownBox
import dropdown.ComposeDropDownItem

@Composable
internal fun ReviewEditCard(
    modifier: Modifier = Modifier,
    title: String,
    value: String? = null,
    options: List<Pair<String, String>> = emptyList(),
    errorText: String? = null,
    isDisabled:Boolean = false,
    isDate: Boolean = false,
    isDropdown: Boolean = false,
    isExpanded:Boolean = false,
    isLast: Boolean = false,
    showHelpText: Boolean = false,
    isReadOnly: Boolean = false,
    interactionSource:MutableInteractionSource = MutableInteractionSource(),
    leadingIconDescription:String = "leading icon",
    trailingIconDescription:String = "tailing icon",
    dropdownIconDescription:String = "drop down icon",
    onValueChange:((String)->Unit)? = null,
    onFocus:(() -> Unit)? = null,
    onDropDownExpandedCallback:((Boolean) -> Unit)? = null
) {
    val theme = AppTheme.spacing
    // Null and empty both count as unfilled and get fieldTopSpacing; any text, for example "A",
    // switches to filledFieldTopSpacing.
    Spacer(Modifier.height(if(value.isNullOrEmpty()) theme.fieldTopSpacing else theme.filledFieldTopSpacing))
    if (isDropdown) {
        // Expansion is not tracked here: the arrow click requests open, dismiss requests close,
        // and onExpandedChange forwards the requested state, so nothing changes until the caller
        // updates isExpanded.
        ComposeDropDownBox(
            modifier = modifier,
            selectedValue = value ?: "",
            label = title,
            isExpanded = isExpanded,
            dropdownIconDescription = dropdownIconDescription,
            onExpandArrowClicked = { onDropDownExpandedCallback?.invoke(true) },
            onExpandedChange = { onDropDownExpandedCallback?.invoke(it) },
            onDismissRequest = { onDropDownExpandedCallback?.invoke(false) }
        ) {
            // One menu entry per option: shows the first part, selecting it reports the second
            for (option in options) {
                // With onValueChange null, selecting an entry does nothing.
                ComposeDropDownItem(option.first) { onValueChange?.invoke(option.second) }
            }
        }
        // Unlike the text-field branch, this checks only for null, so an empty string is still
        // passed to MqHelpText.
        if (errorText != null) {
            MqHelpText(
                modifier = Modifier.padding(top = AppTheme.spacing.helpTextTopSpacing),
                text = errorText,
                tone = HelpTextTone.ERROR,
            )
        }
    } else {
        // Only a date field gaining focus triggers onFocus; focus loss and non-date fields are
        // ignored.
        val mMod = modifier.onFocusChanged { focusState ->
            if (isDate && focusState.isFocused) {
                onFocus?.invoke()
            }
        }
        // The indicator gives a non-empty error priority over disabled, and disabled over default;
        // the IME action is Done only for the last field and Next otherwise.
        basicTextField(
            modifier = mMod,
            value = value ?:"",
            placeholder = title,
            helpText = errorText,
            inputType = if (isDate) InputType.DATE else InputType.DEFAULT,
            indicatorStatus = if (!errorText.isNullOrEmpty()) IndicatorStatus.ERROR
                else if (isDisabled) IndicatorStatus.DISABLED else IndicatorStatus.DEFAULT,
            readOnly = isReadOnly,
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions(
                imeAction = if(isLast) ImeAction.Done else ImeAction.Next
            ),
            interactionSource = interactionSource,
            leadingIconDescription = leadingIconDescription,
            tailingIconDescription = trailingIconDescription
        )

        // The hint is suppressed whenever an error is present, because errorText is already passed
        // as the field's own help text.
        if (showHelpText && errorText.isNullOrEmpty()) {
            MqHelpText(
                modifier = Modifier.padding(top = AppTheme.spacing.helpTextTopSpacing),
                text = stringResource(StringIds.reviewEditHelpText),
                tone = HelpTextTone.DEFAULT
            )
        }
    }
}
