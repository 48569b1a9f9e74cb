/*
 * Draws a full-width card with the theme's card shadow, surface colour and card shape, holding an
 * optional top column slot and an optional bottom row slot. When an onClick is given, a tap first
 * reports a screen click to the analytics tracker, if there is one, with the element name, screen
 * name and properties, and then runs onClick.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import app.theme.AppTheme
import mqui.compose.shadow
import util.toPairList

@Composable
fun DravoTroCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    analytics: AnalyticsTracker? = null,
    screenName: String? = null,
    elementName: String? = null,
    properties: Map<String, Any>? = null,
    bottomContent: (@Composable RowScope.() -> Unit)? = null,
    topContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Box(
        modifier = modifier
            .shadow(AppTheme.shadows.card)
            .fillMaxWidth()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                if (onClick != null) {
                    // Tracking runs before onClick, so the event is already sent if onClick
                    // navigates away or throws. A null analytics skips tracking but still runs
                    // onClick.
                    analytics?.trackScreenClick(
                        elementName,
                        screenName,
                        properties.toPairList(),
                    )
                    onClick()
                }
            }
            .background(AppTheme.colors.surface, AppTheme.shapes.card)
    ) {
        // Both slots are laid out on top of each other inside the same Box.
        topContent?.let {
            Column(modifier = Modifier.padding(AppTheme.spacing.spacing)) {
                topContent.invoke(this)
            }
        }
        bottomContent?.let {
            // fillMaxSize lets the bottom row take the whole Box, while the top column only wraps
            // its content.
            Row(modifier = Modifier.padding(AppTheme.spacing.spacing).fillMaxSize()) {
                bottomContent.invoke(this)
            }
        }
    }
}
