/*
 * Draws a one-row top bar with an optional back button on the left, an optional one-line title,
 * and an optional action area held against the right edge. Each button has its own interaction
 * source, so its background switches to the pressed colour while it is held, and the default
 * ripple is turned off. Tapping back logs a "Back" click through the analytics tracker, when one
 * is given, before the back callback runs. The action area only calls its callback and logs
 * nothing.
 */
package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import app.theme.AppTheme
import util.toPairList

/**
 * Each part appears only when its input is set. Back needs backIconRes, the title needs showTitle,
 * and the action needs an icon or a non-empty actionText. With none of them set, the bar is an
 * empty row of fixed height.
 */
@Composable
fun DravoTroTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    showTitle: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    backIconRes: Int? = null,
    actionIconRes: Int? = null,
    actionText: String? = null,
    analyticsTracker: AnalyticsTracker? = null,
    screenName: String? = null,
    analyticsProperties: Map<String, Any>? = null
) {
    // The source is remembered, so the same instance survives recomposition.
    // collectIsPressedAsState turns its press events into state, and a change in that state
    // recomposes the background colour below.
    val backInteractionSource = remember { MutableInteractionSource() }
    val isBackPressed by backInteractionSource.collectIsPressedAsState()

    val actionInteractionSource = remember { MutableInteractionSource() }
    val isActionPressed by actionInteractionSource.collectIsPressedAsState()

    Row(
        modifier = modifier.fillMaxWidth()
            .height(AppTheme.spacing.topBarHeight)
            .background(AppTheme.colors.background)
            .padding(
                horizontal = AppTheme.spacing.medium
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon decides whether the back box is shown. If onBackClick is null, the box
        // still renders and takes taps, but a tap does nothing, and no analytics event is sent
        // either.
        if(backIconRes!=null) {
            Box(
                modifier = Modifier
                    .height(AppTheme.spacing.topBarHeight)
                    .width(AppTheme.spacing.backButtonWidth)
                    .background(
                        if (isBackPressed) AppTheme.colors.pressedBackground
                        else AppTheme.colors.buttonBackground
                    )
                    .clickable(
                        interactionSource = backInteractionSource,
                        indication = null,
                        onClick = {
                            onBackClick?.let {
                                // The event goes out before the callback runs. A null tracker
                                // skips only the logging; the callback is still called.
                                // analyticsProperties is handed over as is, even when it is null.
                                analyticsTracker?.trackScreenClick(
                                    "Back", screenName,
                                    analyticsProperties.toPairList()
                                )
                                it()
                            }
                        },
                    ), contentAlignment = Alignment.CenterStart) {
                // The image's own Center alignment overrides the box's CenterStart content
                // alignment, so the icon sits in the middle of the box.
                Image(
                    painter = painterResource(backIconRes),
                    contentDescription = "back",
                    modifier = Modifier.align(Alignment.Center),
                    colorFilter = ColorFilter.tint(AppTheme.colors.backIcon)
                )
            }
        }

        // If showTitle is true and title is null, an empty Text still takes up the start padding.
        // A long title is cut to one line and ends with an ellipsis.
        if(showTitle) {
            Text(
                text = title ?: "",
                modifier = Modifier.padding(start = AppTheme.spacing.medium),
                color = AppTheme.colors.text,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title,
            )
        }

        // isNullOrEmpty treats an empty string the same as no text. Without an action there is no
        // spacer, so the title stays directly after the back button.
        if(actionIconRes != null || !actionText.isNullOrEmpty()) {
            // Pushes the action to the end of the bar
            Spacer(Modifier.weight(1f))
            // Action text and icon
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .height(AppTheme.spacing.topBarHeight)
                    .background(
                        if (isActionPressed) AppTheme.colors.pressedBackground
                        else AppTheme.colors.buttonBackground
                    )
                    .clickable(
                        interactionSource = actionInteractionSource,
                        indication = null,
                        onClick = { onActionClick?.invoke() },
                    )
            ) {
                // The text comes before the icon, so the label sits to the icon's left. Each
                // element adds only start padding, so the area's right edge relies on the bar's
                // horizontal padding.
                if(!actionText.isNullOrEmpty()){
                    Text(
                        text = actionText,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = AppTheme.spacing.small),
                        color = AppTheme.colors.secondaryText,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.caption,
                    )
                }
                if (actionIconRes != null){
                    // A null contentDescription means accessibility services do not announce the
                    // icon by itself. It is tinted with actionIcon, not with the back icon colour.
                    Image(
                        painter = painterResource(actionIconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = AppTheme.spacing.small),
                        colorFilter = ColorFilter.tint(AppTheme.colors.actionIcon),
                    )
                }
            }
        }
    }
}
