/*
 * UpgradeScreen lays out a centered, scrolling page inside DravoTroScaffold: a headline title,
 * then an optional subtitle, body and text-style button, then any items the caller adds, in that
 * order. The back, close and help callbacks and the support and legal texts go straight to the
 * scaffold. The three analytics maps go through nonNull first, so the scaffold's tracking
 * parameters get maps with no null values, or null when a map was not given.
 */
package app.screen

import analytics2.AnalyticsTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import mqui.customview.MqButton
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode

@Composable
fun UpgradeScreen(
    modifier: Modifier = Modifier,
    pageTitle: String,
    subtitle: String? = null,
    body: String? = null,
    buttonText: String? = null,
    supportText: String? = null,
    legalText: String? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    analyticsTracker: AnalyticsTracker? = null,
    screenName: String? = null,
    eventParams: Map<String, Any?>? = null,
    screenParams: Map<String, Any?>? = null,
    userParams: Map<String, Any?>? = null,
    extraContent: (LazyListScope.() -> Unit)? = null,
) {
    // Remembered, so the list keeps its scroll position across recompositions; the scaffold uses
    // it as its list state.
    val scrollState = rememberLazyListState()
    // Loading (the scaffold's spinner flag) is fixed to false and the divider is hidden. The
    // support and legal texts are the bottom bar's secondary and text buttons, whose clicks are
    // the close and help actions; the back action is the top bar's leading one.
    DravoTroScaffold(
        modifier = modifier,
        listState = scrollState,
        isDismissible = false,
        bottomBarTitle = supportText,
        fabTitle = legalText,
        onLeadingClick = onBackClick,
        onClose = onCloseClick,
        onHelp = onHelpClick,
        hasDivider = false,
        tracker = analyticsTracker,
        screenName = screenName,
        trackingExtra = eventParams?.nonNull(),
        trackingProps = screenParams?.nonNull(),
        trackingAll = userParams?.nonNull(),
    ) {
        // The title is always the first item and has no top padding, so the list starts directly
        // with it.
        item {
            Text(
                text = pageTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacing.itemGap),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )
        }
        // When subtitle is null, let returns null and no item is added, so its sectionGap top
        // padding disappears with it.
        subtitle?.let { message ->
            item {
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spacing.sectionGap, bottom = AppTheme.spacing.itemGap),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
            }
        }
        // The body has only bottom padding. With no subtitle, it sits directly under the title's
        // itemGap.
        body?.let { message ->
            item {
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppTheme.spacing.itemGap),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
            }
        }
        // The button appears whenever buttonText is non-null. If onButtonClick is null, the button
        // is still shown but a click does nothing.
        buttonText?.let {
            item {
                // The first four arguments are positional, so they must stay in the order of
                // MqButton's parameters; only the variant and the click handler are named.
                MqButton(
                    Modifier.padding(bottom = AppTheme.spacing.buttonGap),
                    LayoutMode.FULL,
                    ImageSize.S,
                    it,
                    buttonHierarchy = ButtonVariant.TEXT,
                    onClick = { onButtonClick?.invoke() }
                )

            }
        }
        // Runs with the scaffold's LazyListScope as receiver, so any items the caller adds come
        // after the button.
        extraContent?.invoke(this)
    }
}

/** The analytics maps without their null values, as the scaffold takes them. */
internal fun Map<String, Any?>.nonNull(): Map<String, Any> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
