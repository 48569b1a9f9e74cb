/*
 * Draws a tab whose centred label row (an optional icon plus the title) sits above a divider that
 * changes with selection and press, and a tab row that hosts such tabs without Material's own
 * indicator or divider. MqTab creates one interaction source and passes it to the Material Tab, so
 * the press that Tab sees also drives the text colour and the divider chosen here. The label and
 * divider are wrapped in boxes with layout ids and handed to TabRowMeasurePolicy, which sizes and
 * places them.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.icons.AlertIcons
import app.theme.AppTheme

@Composable
fun MqTab(
    selected: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    iconRes: Int = AlertIcons.tab,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onClick: () -> Unit
) {
    // The source is remembered so it survives recomposition, and it is passed to Tab below, so the
    // presses observed here are the tab's own presses.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading the value here makes MqTab recompose whenever the pressed state flips, which updates
    // both the text colour and the divider.
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The disabled check comes first, so a disabled tab gets textDisabled even when it is
    // selected, while pressed and selected share the active colour.
    val textColor = when {
        !enabled -> AppTheme.colors.textDisabled
        isPressed || selected -> AppTheme.colors.textActive
        else -> AppTheme.colors.textDefault
    }

    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier.background(AppTheme.colors.background).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon sits before the title, with padding only on its start side, and its tint
            // depends only on enabled, not on selection or press.
            if (showIcon) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.padding(start = AppTheme.spacing.paddingSmall).size(AppTheme.spacing.iconSize),
                    tint = if (enabled) AppTheme.colors.iconTint else
                        AppTheme.colors.iconTintDisabled
                )
            }
            // With the defaults of unlimited lines and clipping, a long title wraps onto more
            // lines unless the caller sets maxLines.
            Text(text = title, modifier = Modifier.padding(horizontal = AppTheme.spacing.paddingSmall), color = textColor, overflow = overflow, maxLines = maxLines, style = AppTheme.typography.label)
        }
    }

    // Selection outranks press: a selected tab that is being pressed keeps the SELECTED divider,
    // and only an unselected pressed tab gets the MONO divider with thickness 2.
    val divider: @Composable () -> Unit = {
        when {
            selected -> divider(state = ToggleState.SELECTED)
            isPressed -> divider(state = ToggleState.MONO, thickness = 2)
            else -> divider(state = ToggleState.DEFAULT)
        }
    }

    // onClick and enabled go straight to the Material Tab, so click handling and disabling come
    // from Tab, while this function only chooses the visuals.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        selectedContentColor = AppTheme.colors.accent
    ) {
        // The content and the divider below it are placed by TabRowMeasurePolicy
        Layout(
            content = {
                Box(Modifier.layoutId("content")) { content() }
                Box(Modifier.layoutId("divider")) { divider() }
            },
            modifier = modifier,
            measurePolicy = TabRowMeasurePolicy
        )
    }
}

/**
 * The indicator and divider lambdas are empty, so the only selection marking is each MqTab's own
 * divider, and selectedTabIndex is just forwarded to TabRow.
 */
@Composable
fun MqTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colors.background,
    tabs: @Composable () -> Unit
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = containerColor,
        indicator = {},
        divider = {},
        tabs = tabs
    )
}
