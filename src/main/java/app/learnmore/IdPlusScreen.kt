/*
 * Renders a scrollable screen inside DravoTroScaffold: a title row, shared header, subheader and
 * footer items, a text button, then one card per identity. The button reports through
 * onButtonClick, and a card reports its position in identities through onItemClick. The scaffold
 * and the scroll watcher share one LazyListState. Once scrolling has stayed stopped for
 * debounceMillis, the visible item indexes go to onSelectionChanged, shifted down by 3 with
 * negatives dropped. A card shows the alias when it is non-empty and the mac otherwise, and only
 * the last card gets a section divider.
 */
package app.learnmore

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics2.AnalyticsTracker
import app.authenticator.StringIds
import app.screen.MacIdCard
import app.screen.MacIdPlus
import app.screen.DravoTroScaffold
import app.theme.AppTheme
import mqui.customview.MqButton
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Every callback is optional, and a null callback turns its click or report into a no-op.
 */
@Composable
fun IdPlusScreen(
    modifier: Modifier = Modifier,
    pageTitle: String,
    subtitle: String = "",
    onSelectionChanged: ((List<Int>) -> Unit)? = null,
    onItemClick: ((Int) -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    debounceMillis: Long = 300L,
    identities: List<MacIdPlus> = emptyList(),
    analyticsTracker: AnalyticsTracker? = null,
    screenName: String? = null,
    analyticsProperties: Map<String, Any>? = null,
) {
    // The state is remembered, so it survives recomposition. It is also the LaunchedEffect key, so
    // the scroll watcher starts once and is not restarted.
    val listState = rememberLazyListState()

    DravoTroScaffold(
        modifier = modifier,
        title = pageTitle,
        topBarTag = subtitle,
        isSticky = true,
        listState = listState,
        onLeadingClick = onBackClick,
        isDismissible = false,
        tracker = analyticsTracker,
        screenName = screenName,
        trackingProps = analyticsProperties,
    ) {
        // Page title header
        this.item(key = pageTitle) {
            Text(
                text = pageTitle,
                modifier = Modifier.padding(bottom = AppTheme.spacing.headerBottom),
                color = AppTheme.colors.titleText,
                style = AppTheme.typography.title,
            )
        }

        item(content = IdPlusSingletons.headerItem)
        item(content = IdPlusSingletons.subheaderItem)

        this.item {
            MqButton(
                modifier = Modifier.padding(bottom = AppTheme.spacing.buttonBottom),
                label = stringResource(StringIds.actionButtonLabel),
                buttonWidth = LayoutMode.FLUID,
                buttonSize = ImageSize.S,
                buttonHierarchy = ButtonVariant.TEXT,
                onClick = { onButtonClick?.invoke() }
            )
        }

        item(content = IdPlusSingletons.footerItem)

        // Identity list items
        itemsIndexed(identities) { index, identity ->
            MacIdCard(
                image = identity.bitmap,
                title = identity.name,
                name = if (!identity.alias.isNullOrEmpty()) identity.alias else identity.mac,
                regStatus = identity.status,
                onClick = { onItemClick?.invoke(index) },
                feedSectionDivider = index == identities.size - 1
            )
        }
    }

    // Reports the visible list positions once scrolling has settled
    LaunchedEffect(listState) {
        // snapshotFlow emits the current value first, so the visible items are reported once after
        // debounceMillis even with no scrolling. Debounce drops a stop that is followed by new
        // scrolling within debounceMillis (300 ms by default).
        snapshotFlow { listState.isScrollInProgress }
            .debounce(debounceMillis)
            .collectLatest { isScrolling ->
                if (!isScrolling) {
                    // Indexes are read when the report is made. For example, visible layout items
                    // 2 to 6 report [0, 1, 2, 3], because item 2 becomes -1 and is filtered out.
                    onSelectionChanged?.invoke(
                        listState.layoutInfo
                            .visibleItemsInfo
                            .map { it.index - 3 }
                            .filter { it >= 0 }
                    )
                }
            }
    }
}
