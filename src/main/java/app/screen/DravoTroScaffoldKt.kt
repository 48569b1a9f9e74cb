/*
 * Builds a screen frame around a lazy list. It has an optional top bar whose title shows only
 * after the list item keyed by that title has scrolled away, an optional bottom button group, and
 * an optional centered spinner. Every click is routed through a small wrapper class, and each
 * wrapper drops the callback while isDismissible is true. The bottom wrappers also log a click
 * first. A screen view is logged when the frame enters composition with tracking data present.
 */
package app.screen

import analytics.AutomationId
import analytics2.AnalyticsTracker
import analytics2.trackScreenView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import app.ui.textfield.MqSpinner
import app.ui.textfield.stickyButtonGroup
import app.ui.icons.AlertIcons as DefaultIcons
import util.toPairList

/**
 * Some defaults chain: topBarTag falls back to topBarSubtitle, bottomBarSubtitle to bottomBarTitle
 * and fabSubtitle to fabTitle, so each button's description repeats its text unless given.
 */
@Composable
fun DravoTroScaffold(
    modifier: Modifier = Modifier,
    title: String? = null,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    listState: LazyListState = rememberLazyListState(),
    elevation: Dp = AppTheme.spacing.horizontalPadding,
    showBackground: Boolean = false,
    topBarSubtitle: String? = null,
    topBarTag: String? = topBarSubtitle,
    bottomBarTitle: String? = null,
    bottomBarSubtitle: String? = bottomBarTitle,
    fabTitle: String? = null,
    fabSubtitle: String? = fabTitle,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    onHelp: (() -> Unit)? = null,
    showLeading: Boolean = true,
    showTrailing: Boolean = true,
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null,
    topBarTitle: String? = null,
    badgeCount: Int? = DefaultIcons.back,
    maxBadge: Int? = null,
    isDismissible: Boolean = false,
    isSticky: Boolean = false,
    hasDivider: Boolean = true,
    tracker: AnalyticsTracker? = null,
    screenName: String? = null,
    trackingProps: Map<String, Any>? = null,
    analyticsName: String? = null,
    analyticsLabel: String? = null,
    analyticsSection: String? = null,
    trackingAll: Map<String, Any>? = null,
    trackingExtra: Map<String, Any>? = null,
    automationLeading: AutomationId? = null,
    automationTrailing: AutomationId? = null,
    automationFab: AutomationId? = null,
    content: LazyListScope.() -> Unit
) {
    // True while the item keyed by the title (or any item when there is no title) is visible
    val hasTitle by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // frame. An empty list has no visible items, so this is false and the top bar shows the
        // title.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.any { title.isNullOrEmpty() || it.key == title }
        }
    }
    val context = LocalContext.current
    // The outer box insets the whole frame from the system bars. The caller's modifier goes to the
    // Scaffold inside it.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        Scaffold(
            modifier = modifier,
            scaffoldState = scaffoldState,
            topBar = {
                if (!isSticky) {
                    // The bar is skipped entirely while isSticky is true. The back icon is passed
                    // only when onLeadingClick exists, so no icon appears without a handler.
                    DravoTroTopBar(
                        showTitle = !hasTitle,
                        backIconRes = if (onLeadingClick != null) badgeCount else null,
                        title = title,
                        onBackClick = remember(onLeadingClick, isDismissible) {
                            // Keyed on the callback and the flag, so a new wrapper is built only
                            // when one of them changes.
                            ScaffoldLeadingAction(onLeadingClick, isDismissible)
                        },
                        onActionClick = remember(onTrailingClick, isDismissible) {
                            // Neither top bar wrapper logs anything; the tracker reaches the bar
                            // separately.
                            ScaffoldTrailingAction(onTrailingClick, isDismissible)
                        },
                        actionIconRes = maxBadge,
                        actionText = topBarTitle,
                        analyticsTracker = tracker,
                        screenName = screenName,
                        analyticsProperties = trackingProps
                    )
                }
            },
            bottomBar = {
                if (!topBarSubtitle.isNullOrEmpty() || !bottomBarTitle.isNullOrEmpty() || !fabTitle.isNullOrEmpty()) {
                    // Shown when any of the three button texts is non-empty. These wrappers are
                    // rebuilt on each recomposition. Each one logs its button text under
                    // screenName unless its analytics name overrides the text: text "Save",
                    // screenName "Profile" and analyticsName null logs "Save" with label
                    // "Profile". The primary button sends trackingAll, and the other two send
                    // trackingExtra.
                    stickyButtonGroup(
                        primaryText = topBarSubtitle,
                        primaryDescription = topBarTag,
                        primaryVisible = showLeading,
                        primaryOnClick = ScaffoldTopBarAction(
                            onBack, isDismissible, topBarSubtitle, screenName, tracker, analyticsName, trackingAll
                        ),
                        primaryAutomationId = automationLeading,
                        secondaryText = bottomBarTitle,
                        secondaryDescription = bottomBarSubtitle,
                        secondaryVisible = showTrailing,
                        secondaryOnClick = ScaffoldBottomBarAction(
                            onClose, isDismissible, bottomBarTitle, screenName, tracker, analyticsLabel, trackingExtra
                        ),
                        secondaryAutomationId = automationTrailing,
                        textLabel = fabTitle,
                        textDescription = fabSubtitle,
                        textOnClick = ScaffoldFabAction(
                            onHelp, isDismissible, fabTitle, screenName, tracker, analyticsSection, trackingExtra
                        ),
                        textAutomationId = automationFab
                    )
                }
            },
            backgroundColor = AppTheme.colors.screenBackground
        ) { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // With dividers on, items stack from the top and the last item is pinned to the
                // bottom edge.
                val arrangement = if (hasDivider) {
                    remember { ScaffoldSpacingArrangement() }
                } else {
                    Arrangement.Top
                }
                LazyColumn(
                    modifier = Modifier.fillMaxHeight().padding(horizontal = elevation),
                    state = listState,
                    verticalArrangement = arrangement,
                    content = content
                )
                // Drawn after the list in the same box, so it sits centered on top of it. The same
                // flag makes every action wrapper ignore clicks.
                if (isDismissible) {
                    MqSpinner(Modifier.align(Alignment.Center))
                }
            }
        }
    }
    if (tracker != null && !screenName.isNullOrEmpty()) {
        // Keyed on Unit, the effect runs on entering composition, not on recomposition. If the
        // condition turns false and then true again, the effect re-enters and logs another view.
        DisposableEffect(Unit) {
            tracker.trackScreenView(screenName, trackingProps.toPairList())
            // Disposal does nothing, so leaving the screen logs nothing.
            ScaffoldEffectDisposable()
        }
    }
}
