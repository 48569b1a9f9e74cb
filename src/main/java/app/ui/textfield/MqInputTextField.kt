/*
 * Renders the app's single-line text input with an optional floating label, leading icon, clear
 * button, trailing icon, bottom indicator line and help text. `inputTextField` forwards everything
 * to `basicTextField`. `basicTextField` turns the caller's plain `String` into a `TextFieldValue`,
 * keeping cursor and IME composition in its own remembered state while the text always comes from
 * the caller. `basicTextFieldWithValue` does the drawing, strips newlines in single-line mode and
 * turns them into the matching keyboard action. It also derives the indicator line from focus plus
 * `IndicatorStatus` and can request focus and the soft keyboard on entry.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTheme
import mqui.compose.mqTextFieldColors

/**
 * Entry point that forwards to `basicTextField` with the modifier widened by `fillMaxWidth`. That
 * modifier ends up on the inner `BasicTextField`, not the outer column. Its default
 * `keyboardOptions` carries both keyboard type and IME action from `inputType`, whereas
 * `basicTextField`'s own default sets only the keyboard type. `readOnly`, `visualTransformation`,
 * `singleLine`, `maxLines`, `colors` and `interactionSource` are not exposed here, so they always
 * take `basicTextField`'s defaults.
 */
@Composable
fun inputTextField(modifier: Modifier = Modifier
    ,value: String? = null,
                        placeholder: String ?=null,
                        showLabel: Boolean = true,
                        inputType: InputType = InputType.DEFAULT,
                        indicatorStatus: IndicatorStatus = IndicatorStatus.DEFAULT,
                        keyboardOptions: KeyboardOptions = KeyboardOptions(
                            keyboardType = inputType.keyboardType,
                            imeAction = inputType.imeAction
                        ),
                        keyboardActions: KeyboardActions = KeyboardActions.Default,
                        helpText: String? = null,
                        showHelpText: Boolean = true,
                        isFocused: Boolean = false,
                        clearIconDescription: String? = null,
                        focusRequester: FocusRequester? = null,
                        onValueChange: ((String) -> Unit)? = null,
                        onClear: (() -> Unit)? = null,
                        onTrailingClick: (() -> Unit)? = null,
                        onFocusChange: ((Boolean) -> Unit)? = null,
                        leadingIconDescription:String?="leading icon",
                        tailingIconDescription:String?="tailing icon",) {
    basicTextField(modifier = modifier.fillMaxWidth(), value = value, placeholder = placeholder,
        showLabel = showLabel, helpText = helpText, showHelpText = showHelpText,
        inputType = inputType, indicatorStatus = indicatorStatus, isFocused = isFocused
        ,onValueChange =onValueChange, onClear = onClear, onFocusChange = onFocusChange, onTrailingClick = onTrailingClick,
        clearIconDescription = clearIconDescription,
        keyboardOptions = keyboardOptions
        , keyboardActions = keyboardActions,
     leadingIconDescription=leadingIconDescription,
        tailingIconDescription=tailingIconDescription,
        focusRequester=focusRequester)
}
/**
 * String-based adapter over `basicTextFieldWithValue`. The text shown is always `value`, treating
 * null as empty, while selection and composition live in local state so the cursor survives
 * recompositions. `onValueChange` receives only real text changes, never cursor moves. Because the
 * default `keyboardOptions` leaves the IME action as Default, a newline typed in single-line mode
 * calls `keyboardActions.onDone`.
 */
@Composable
fun basicTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    placeholder: String ?=null,
    showLabel: Boolean = true,
    helpText: String? = null,
    showHelpText: Boolean = true,
    inputType: InputType = InputType.DEFAULT,
    indicatorStatus: IndicatorStatus = IndicatorStatus.DEFAULT,
    isFocused: Boolean = false,
    onValueChange: ((String) -> Unit)? = null,
    onClear: (() -> Unit)? = null, // 添加清除按钮点击事件
    onFocusChange: ((Boolean) -> Unit)? = null, // 焦点状态变化事件
    onTrailingClick: (() -> Unit)? = null, // 添加尾部图标点击事件
    readOnly: Boolean=false,
    clearIconDescription: String? = null,
    visualTransformation: VisualTransformation=VisualTransformation.None,
 interactionSource: MutableInteractionSource=MutableInteractionSource(),
    keyboardOptions: KeyboardOptions=KeyboardOptions(keyboardType = inputType.keyboardType),
    keyboardActions: KeyboardActions=KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = mqTextFieldColors(),
    focusRequester: FocusRequester? = null,
    leadingIconDescription:String?="leading icon",
    tailingIconDescription:String?="tailing icon",
) {
    // TextField 需要 TextFieldValue 来跟踪内容
    var state by remember {
         // Remembered without a key, so it lives for the whole time this call stays in
         // composition; only its selection and composition matter, since the text is replaced from
         // `value` below. The cursor starts at offset 0.
         mutableStateOf( TextFieldValue(value ?: "", TextRange(0,0)))
    }

    // 文本始终取外部 value，选择范围和组合范围取自状态
    val currentValue = state.copy(text = value ?: "")
    // `TextFieldValue` clamps selection and composition to its text length. If `value` shrinks
    // below the stored range, `currentValue` therefore differs and is written back. For example,
    // stored "hello" with the cursor at 5 and a new value "hi" stores the cursor at 2. The check
    // limits writes to real differences.
    SideEffect {
        // 只有当选择范围或组合范围真正不同时才更新
        if (currentValue.selection != state.selection || currentValue.composition != state.composition) {
            state = currentValue
        }
    }

    // Re-created whenever `value` changes, so it holds the last text either given by the caller or
    // reported upward. It lets the callback tell edits from pure cursor or selection moves.
    var textState by remember(value) { mutableStateOf(value ?: "") }

    // `currentValue` is passed rather than `state`, so text the caller has not yet adopted is not
    // drawn.
    basicTextFieldWithValue(modifier=modifier,value=currentValue,
        placeholder = placeholder,
        showLabel = showLabel,
        helpText = helpText,
        showHelpText = showHelpText,
        inputType = inputType,
        indicatorStatus = indicatorStatus,
        isFocused = isFocused,
        onValueChange = {
            state = it
            val shouldNotify = textState != it.text
            textState = it.text

           if (shouldNotify) {
                // Example with value "ab": moving the cursor gives text "ab", equal to
                // `textState`, so nothing is sent. Typing "c" gives "abc", which differs, so "abc"
                // is sent and `textState` becomes "abc".
                onValueChange?.invoke(it.text)
            }
        },
        onClear = onClear,
        onFocusChange = onFocusChange,
        onTrailingClick = onTrailingClick,
        readOnly = readOnly,
        clearIconDescription = clearIconDescription,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = colors,
        focusRequester = focusRequester,
        leadingIconDescription = leadingIconDescription,
        tailingIconDescription = tailingIconDescription
    )
}

/**
 * Draws the field for a full `TextFieldValue` and reports every change, including selection-only
 * ones, through `onValueChange`. Layout from top to bottom is: label line, row of leading icon,
 * text, clear button and trailing icon, then the indicator line and the help text. Nothing here
 * stores the text, so the caller must feed each reported value back as `value` for edits to
 * appear.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun basicTextFieldWithValue(
    modifier: Modifier = Modifier,

    value: TextFieldValue,
    placeholder: String ?=null,
    showLabel: Boolean = true,
    helpText: String? = null,
    showHelpText: Boolean = true,
    inputType: InputType = InputType.DEFAULT,
    indicatorStatus: IndicatorStatus = IndicatorStatus.DEFAULT,
    isFocused: Boolean = false,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
    onClear: (() -> Unit)? = null, // 添加清除按钮点击事件
    onFocusChange: ((Boolean) -> Unit)? = null, // 焦点状态变化事件
    onTrailingClick: (() -> Unit)? = null, // 添加尾部图标点击事件
    readOnly: Boolean = false,
    clearIconDescription: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = inputType.keyboardType,
        imeAction = inputType.imeAction
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = mqTextFieldColors(),
    focusRequester: FocusRequester? = null,
    leadingIconDescription:String?="leading icon",
    tailingIconDescription:String?="tailing icon",
) {
    // The default argument builds a new `MutableInteractionSource` on every call. Remembering the
    // first one keeps focus and press tracking stable; a different source passed later is ignored.
    val rememberedInteractionSource = remember { interactionSource }
    // 单行输入中出现换行时，用来触发键盘动作的作用域
    val keyboardActionScope = remember {
        // Scope handed to the keyboard callbacks invoked manually for newlines below. Its
        // `defaultKeyboardAction` does nothing, so a callback that defers to the default behaviour
        // has no effect.
        object : KeyboardActionScope {
            override fun defaultKeyboardAction(imeAction: ImeAction) {}
        }
    }
    val textStyle = AppTheme.typography.body1
    // The theme's body color wins when it is specified. Otherwise the color comes from `colors`
    // with enabled meaning any status other than DISABLED.
    val textColor = textStyle.color.takeOrElse {
        colors.textColor(indicatorStatus != IndicatorStatus.DISABLED).value
    }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    val labelStyle = AppTheme.typography.caption
    // The label color depends on enabled state, error state and the interaction source, so it can
    // change with focus.
    val labelColor = labelStyle.color.takeOrElse {
        colors.labelColor(
            indicatorStatus != IndicatorStatus.DISABLED,
            indicatorStatus == IndicatorStatus.ERROR,
            rememberedInteractionSource
        ).value
    }
    val mergedLabelStyle = labelStyle.merge(TextStyle(color = labelColor))

    // Null means no focus event has arrived yet. That lets the first `onFocusChanged` delivery,
    // which Compose sends when the modifier is attached, be recorded without being reported.
    val focused: MutableState<Boolean?> = remember { mutableStateOf(null) }
    // Uses the caller's requester if one is given, otherwise a private one, and rebuilds only when
    // the caller's requester changes.
    val requester = remember(focusRequester) { focusRequester ?: FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Rewritten on every composition by the `when` below, so it always mirrors the current focus
    // and status.
    val lineState: MutableState<IndicatorLineState> = remember { mutableStateOf(IndicatorLineState.DEFAULT) }
    when {
        // Branches are checked in order: focus combined with SUCCESS or ERROR first, then plain
        // focus, then unfocused statuses. For example, focused with ERROR gives ERROR_FILLED,
        // unfocused ERROR gives ERROR, and focused with DISABLED gives FOCUS because the focus
        // branch comes first.
        focused.value == true && indicatorStatus==IndicatorStatus.SUCCESS -> {
            lineState.value=IndicatorLineState.SUCCESS_FILLED
        }
        focused.value == true && indicatorStatus==IndicatorStatus.ERROR -> {
            lineState.value=IndicatorLineState.ERROR_FILLED
        }
        focused.value == true -> {
            lineState.value=IndicatorLineState.FOCUS
        }
        indicatorStatus==IndicatorStatus.SUCCESS -> {
            lineState.value=IndicatorLineState.SUCCESS
        }
        indicatorStatus==IndicatorStatus.ERROR -> {
            lineState.value=IndicatorLineState.ERROR
        }
        indicatorStatus==IndicatorStatus.DISABLED -> {
            lineState.value=IndicatorLineState.DISABLED
        }
        else -> {
            lineState.value=IndicatorLineState.DEFAULT
        }
    }

    Column {
        // 有内容时把占位文字显示为标签
        placeholder?.let {
            // With a placeholder and `showLabel`, the placeholder text is repeated above the field
            // only once there is text. While the field is empty an empty `Text` is drawn, so the
            // label line still exists.
            if (showLabel) {
                Text(
                    text = (if (value.text.isNotEmpty()) it else null) ?: "",
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = mergedLabelStyle
                )
            }
        }
        // Keeps the row at least the theme's input height even when icons are absent.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = AppTheme.spacing.inputMinHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (inputType.leadingIcon != null) {
                // The leading icon is decorative only; it is greyed when the status is DISABLED
                // and primary otherwise.
                Icon(
                    painter = painterResource(inputType.leadingIcon),
                    contentDescription = leadingIconDescription,
                    modifier = Modifier.padding(
                        start = AppTheme.spacing.spacingSmall,
                        top = AppTheme.spacing.spacingSmall,
                        end = AppTheme.spacing.spacingSmall,
                        bottom = AppTheme.spacing.spacingSmall
                    ),
                    tint = if (indicatorStatus == IndicatorStatus.DISABLED) {
                        AppTheme.colors.iconDisabled
                    } else {
                        AppTheme.colors.iconPrimary
                    }
                )
            }
            BasicTextField(
                value = value,
                onValueChange = {
                    val next = if (singleLine && it.text.contains("\n")) {
                        // Reached when a newline enters a single-line field, for example from a
                        // hardware Enter or a paste. The callback matching the IME action is
                        // invoked; None and Unspecified match no branch, so no callback runs.
                        // Example: pasting "a\nb" with Search calls `onSearch` and yields "ab".
                        when (keyboardOptions.imeAction) {
                            ImeAction.Default, ImeAction.Done -> keyboardActions.onDone?.invoke(keyboardActionScope)
                            ImeAction.Search -> keyboardActions.onSearch?.invoke(keyboardActionScope)
                            ImeAction.Go -> keyboardActions.onGo?.invoke(keyboardActionScope)
                            ImeAction.Next -> keyboardActions.onNext?.invoke(keyboardActionScope)
                            ImeAction.Send -> keyboardActions.onSend?.invoke(keyboardActionScope)
                            ImeAction.Previous -> keyboardActions.onPrevious?.invoke(keyboardActionScope)
                        }
                        val text = it.text.replace("\n", "")
                        // After the newlines are removed the cursor goes to the end of the new
                        // text, here offset 2 for "ab", and any earlier selection is dropped.
                        it.copy(text = text, selection = TextRange(text.length))
                    } else {
                        it
                    }
                    onValueChange?.invoke(next)
                },
                modifier = modifier
                    .weight(0.7f)
                    .onFocusChanged { focusState ->
                        if(focused.value != null){
                            onFocusChange?.invoke(focusState.isFocused)
                        }
                        // Updated after the callback so the indicator line recomputes on the next
                        // composition.
                        focused.value = focusState.isFocused

                    }
                    .focusRequester(requester),
                enabled = indicatorStatus != IndicatorStatus.DISABLED,
                readOnly=readOnly,
                textStyle = mergedTextStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                interactionSource = rememberedInteractionSource,
                cursorBrush = SolidColor(colors.cursorColor(indicatorStatus == IndicatorStatus.ERROR).value),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = value.text,
                        innerTextField = innerTextField,
                        enabled = indicatorStatus != IndicatorStatus.DISABLED,
                        singleLine = singleLine,
                        visualTransformation = visualTransformation,
                        interactionSource = rememberedInteractionSource,
                        isError = indicatorStatus == IndicatorStatus.ERROR,
                        placeholder = {
                            Text(text = placeholder ?: "", style = AppTheme.typography.body1)
                        },
                        leadingIcon = null,
                        trailingIcon = null,
                        colors = colors,
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            top = AppTheme.spacing.spacingSmall,
                            end = 0.dp,
                            bottom = AppTheme.spacing.spacingSmall
                        )
                    )
                }
            )
            // 有内容时显示清除按钮
            if (value.text.isNotBlank()) {
                // Blank text, such as spaces only, shows no clear control at all.
                val clearIcon = R.drawable.ic_clear
                if (indicatorStatus != IndicatorStatus.DISABLED) {
                    Spacer(Modifier.width(AppTheme.spacing.spacingSmall))
                    // Clearing goes through the same `onValueChange` path with an empty value and
                    // cursor 0, then calls `onClear`. In `basicTextField` this is reported upward
                    // as "" whenever the text was not already empty.
                    MqButtonIcon(
                        size = SpacingSize.XS,
                        type = ButtonVariant.SECONDARY,
                        enabled = true,
                        icon = clearIcon,
                        contentDescription = clearIconDescription ?: "clear input button",
                        onClick = {
                            onValueChange?.invoke(TextFieldValue(""))
                            onClear?.invoke()
                        }
                    )
                } else {
                    // A disabled field still shows the clear glyph, but as a plain greyed icon
                    // with no click handler.
                    Icon(
                        painter = painterResource(clearIcon),
                        contentDescription = "tailing icon",
                        modifier = Modifier.padding(
                            start = AppTheme.spacing.spacingSmall,
                            top = AppTheme.spacing.spacingSmall,
                            end = AppTheme.spacing.spacingSmall,
                            bottom = AppTheme.spacing.spacingSmall
                        ),
                        tint = AppTheme.colors.iconDisabled
                    )
                }
            }
            // The trailing icon is a button only when `inputType` marks it clickable and the
            // status is not DISABLED. Otherwise it is a plain icon tinted by the status.
            inputType.trailingIcon?.let { trailingIcon ->
                if (inputType.isTrailingClickable && indicatorStatus != IndicatorStatus.DISABLED) {
                    Spacer(Modifier.width(AppTheme.spacing.spacingSmall))
                    MqButtonIcon(
                        modifier = Modifier.testTag("TEST_TAG_TAILING_ICON"),
                        size = SpacingSize.S,
                        type = ButtonVariant.SECONDARY,
                        enabled = true,
                        icon = trailingIcon,
                        contentDescription = tailingIconDescription ?: "",
                        onClick = {
                            onTrailingClick?.invoke()
                        }
                    )
                } else {
                    Icon(
                        painter = painterResource(trailingIcon),
                        contentDescription = tailingIconDescription,
                        modifier = Modifier.padding(
                            start = AppTheme.spacing.spacingSmall,
                            top = AppTheme.spacing.spacingSmall,
                            end = AppTheme.spacing.spacingSmall,
                            bottom = AppTheme.spacing.spacingSmall
                        ),
                        tint = if (indicatorStatus == IndicatorStatus.DISABLED) {
                            AppTheme.colors.iconDisabled
                        } else {
                            AppTheme.colors.iconPrimary
                        }
                    )
                }
            }
        }
        // 底部指示线
        Box(
            Modifier
                .fillMaxWidth()
                .height(lineState.value.width())
                .background(lineState.value.color())
        )
        // Help text appears only when both present and allowed, and its tone follows the status's
        // `state`.
        helpText?.let {
            if (showHelpText) {
                Spacer(Modifier.height(AppTheme.spacing.spacingSmall))
                MqHelpText(text = it, tone = indicatorStatus.state)
            }
        }
    }


    // `LaunchedEffect(Unit)` runs once each time `isFocused` turns true and this block enters
    // composition. It requests focus first, then shows the soft keyboard. If the flag goes false
    // and back to true, the effect runs again.
    if (isFocused) {
        LaunchedEffect(Unit) {
            requester.requestFocus()
            keyboardController?.show()
        }
    }
}
