/*
 * Builds a scrollable help page inside DravoTroScaffold: a header item, a link item, a column with
 * a heading, body text and a text-style button, then a spacer. System back and the button each
 * report a click to the optional analytics tracker and then run their callback. When a callback is
 * null, its click is neither tracked nor acted on.
 */
package app.screen

import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.ui.textfield.ButtonVariant
import app.ui.textfield.LayoutMode
import mqui.customview.MqButton
import biometrics.StringIds
import util.toPairList

@Composable
fun HelpScreen(
    modifier: Modifier = Modifier,
    isHelpVisible: Boolean = false,
    title: String? = null,
    onNavigate: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    analytics: AnalyticsTracker? = null,
    screenName: String? = null,
    screenParams: Map<String, Any>? = null,
    titles: Map<String, Any>? = null,
    labels: Map<String, Any>? = null
) {
    // Remembered so the scroll position survives recomposition; the scaffold receives it as its
    // list state.
    val lazyState = rememberLazyListState()
    // Captured during composition because the button's click lambda runs outside composition,
    // where stringResource cannot be called.
    val context = LocalContext.current
    val helpItems = HelpScreenComposables

    // System back is tracked as a "Back" click before the callback runs
    BackHandler {
        // With onBack null the handler stays registered, so the press is consumed and nothing is
        // tracked.
        onBack?.let {
            analytics?.let {
                analytics.trackScreenClick("Back", screenName, screenParams.toPairList())
            }
            it.invoke()
        }
    }

    // isHelpVisible only decides whether the scaffold draws a divider; the three maps are handed
    // through for the scaffold's own tracking.
    DravoTroScaffold(
        modifier = modifier,
        listState = lazyState,
        hasDivider = isHelpVisible,
        title = title,
        onLeadingClick = onNavigate,
        onBack = onBack,
        tracker = analytics,
        screenName = screenName,
        trackingProps = screenParams,
        trackingAll = titles,
        trackingExtra = labels,
    ) {
        // Items appear in the order they are added here.
        item(content = helpItems.headerItem)
        item(content = helpItems.linkItem)
        item {
            Column(
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
            ) {
                Text(
                    text = stringResource(StringIds.helpHeading),
                    modifier = Modifier.padding(bottom = AppTheme.spacing.large),
                    style = AppTheme.typography.bodyText,
                    color = AppTheme.colors.primaryText
                )
                Text(
                    text = stringResource(StringIds.helpBody),
                    style = AppTheme.typography.secondaryText,
                    color = AppTheme.colors.secondaryText
                )

                MqButton(
                    buttonWidth = LayoutMode.FLUID,
                    label = stringResource(StringIds.helpAction),
                    buttonHierarchy = ButtonVariant.TEXT
                ) {
                    // run makes the callback the receiver, so the bare invoke() below calls
                    // onButtonClick itself.
                    onButtonClick?.run {
                        analytics?.let {
                            // The event name is the same localized string shown as the button
                            // label, so it changes with the device language.
                            analytics.trackScreenClick(
                                context.getString(StringIds.helpAction),
                                screenName,
                                screenParams.toPairList()
                            )
                        }
                        invoke()
                    }
                }
            }
        }
        // Trailing spacer closes the list after the text column.
        item(content = helpItems.spacerItem)
    }
}
