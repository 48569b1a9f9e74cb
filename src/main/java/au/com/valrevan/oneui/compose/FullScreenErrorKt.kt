/*
 * Builds a full-screen error layout as one composable: a transparent top bar, a scrolling middle
 * column and a sticky button group. The outer Column gives the middle section weight 1f, so it
 * fills whatever height the top bar and buttons leave and pushes the buttons to the bottom edge.
 * The top bar paints its own background, and it switches the navigation icon, title, balancing
 * spacer and action button on or off from which arguments are non-null. All colours and text
 * styles come from AppTheme at composition time.
 */
package au.com.valrevan.oneui.compose

import app.ui.icons.AlertIcons
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mqui.customview.MqButton
import app.ui.textfield.ButtonVariant
import app.ui.textfield.LayoutMode
import app.ui.textfield.stickyButtonGroup
import app.ui.icons.ErrorMessages
import app.ui.icons.IconColors
import app.theme.AppTheme

/**
 * Full-screen error with a top bar, a scrollable body and a sticky button group.
 * actionSecondaryText feeds both the secondary button and the text button, and actionButtonVariant
 * decides which one is shown: SECONDARY shows the secondary button, TEXT shows the text
 * button, and any other variant shows neither. A null secondaryActionClick makes either button a
 * no-op.
 */
@Composable
fun fullScreenError(
    title: String? = null,
    @DrawableRes iconRes: Int = ErrorMessages.illustration,
    @DrawableRes topBarIconRes: Int = AlertIcons.close,
    closeContentDescription: String? = "close",
    backgroundColor: Color = AppTheme.colors.background,
    backgroundColorProvider: (() -> Color)? = null,
    errorTitle: String,
    subtitle: String? = null,
    actionButtonText: String,
    topBarActionText: String? = null,
    onNavigationClick: (() -> Unit)? = null,
    onTopBarActionClick: (() -> Unit)? = null,
    onClickActionButton: () -> Unit,
    actionButtonVariant: ButtonVariant = ButtonVariant.TEXT,
    actionSecondaryText: String? = null,
    secondaryActionClick: (() -> Unit)? = null,
    extraContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Read once here so the top bar and body share the same theme colours throughout this
    // composition.
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    Column(
        modifier = Modifier.background(backgroundColor),
    ) {
        TopAppBar(
            modifier = Modifier
                .drawBehind {
                    // The provider is invoked inside the draw phase, so a colour it reads can
                    // repaint the bar without recomposing it. When the provider is null, the fixed
                    // backgroundColor is drawn, which matches the outer Column.
                    drawRect(color = backgroundColorProvider?.invoke() ?: backgroundColor)
                }
                .statusBarsPadding(),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        ) {
            // The icon is shown only when a handler is passed, so there is never a close button
            // that does nothing.
            if (onNavigationClick != null) {
                IconButton(
                    onClick = onNavigationClick,
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(start = 8.dp)
                        .size(48.dp),
                ) {
                    // The icon always uses the shared icon tint, whatever the drawable's own
                    // colours are.
                    Icon(
                        painter = painterResource(topBarIconRes),
                        contentDescription = closeContentDescription,
                        tint = colorResource(IconColors.iconTint),
                    )
                }
            }

            // Weight 1f lets the title take all the row width left over after the icon and action.
            // Centre alignment then places the text in the middle of that span.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = typography.title,
                )
            }

            // Keeps the title centred when there is a navigation icon but no action
            if (onNavigationClick != null && topBarActionText.isNullOrEmpty()) {
                // Mirrors the IconButton's 48 dp size on the opposite side of the title.
                Spacer(modifier = Modifier.width(48.dp))
            }

            // An empty string counts as no action, the same as null, so no empty button is drawn.
            if (!topBarActionText.isNullOrEmpty()) {
                // With no title, nothing else carries weight, so this Spacer takes the free width
                // and pushes the action button to the row's right end.
                if (title == null) {
                    Spacer(modifier = Modifier.weight(1f))
                }

                // The click lambda tolerates a null onTopBarActionClick, so giving only the text
                // shows a button that does nothing when tapped.
                MqButton(
                    modifier = Modifier.padding(end = AppTheme.spacing.medium),
                    buttonWidth = LayoutMode.FLUID,
                    label = topBarActionText,
                    buttonHierarchy = ButtonVariant.TEXT,
                    onClick = { onTopBarActionClick?.invoke() },
                )
            }
        }
        // Middle section
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // A null contentDescription makes accessibility services treat the illustration as
            // decorative and skip it.
            Image(
                painter = painterResource(iconRes),
                modifier = Modifier.padding(top = 24.dp, start = 24.dp),
                contentDescription = null,
            )

            // The chained paddings add up: 21 dp above the heading and 24 dp on each side.
            Text(
                text = errorTitle,
                modifier = Modifier
                    .padding(top = 21.dp)
                    .padding(horizontal = 24.dp),
                color = colors.textPrimary,
                style = typography.heading,
            )
            // Only null hides the subtitle. An empty string still adds a Text with its 20 dp top
            // padding.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 24.dp),
                    color = colors.textSecondary,
                    style = typography.body,
                )
            }

            // This runs with the middle Column as receiver, so caller content scrolls with the
            // error text and can use ColumnScope modifiers.
            extraContent?.invoke(this)
        }
        // Sticky bottom
        stickyButtonGroup(
            modifier = Modifier.navigationBarsPadding(),
            primaryText = actionButtonText,
            primaryOnClick = onClickActionButton,
            secondaryText = actionSecondaryText,
            secondaryVisible = !actionSecondaryText.isNullOrEmpty() &&
                    actionButtonVariant == ButtonVariant.SECONDARY,
            secondaryOnClick = secondaryActionClick ?: {},
            textLabel = actionSecondaryText,
            textVisible = !actionSecondaryText.isNullOrEmpty() &&
                    actionButtonVariant == ButtonVariant.TEXT,
            textOnClick = secondaryActionClick ?: {},
        )
    }
}
