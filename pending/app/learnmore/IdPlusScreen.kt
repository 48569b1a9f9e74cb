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
import app.screen.IdentityCard
import app.screen.IdentityItem
import app.screen.DravoTroScaffold
import app.theme.AppTheme
import app.ui.textfield.AppButton
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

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
    identities: List<IdentityItem> = emptyList(),
    analyticsTracker: AnalyticsTracker? = null,
    screenName: String? = null,
    analyticsProperties: Map<String, Any>? = null,
) {
    // The same state is passed to the scaffold and read by the effect below, so the reported
    // positions are those of the list the scaffold shows.
    val listState = rememberLazyListState()

    DravoTroScaffold(
        modifier = modifier,
        title = pageTitle,
        subtitle = subtitle,
        showTopAppBar = false,
        contentLazyListState = listState,
        backAction = onBackClick,
        isLoading = false,
        enableBackHandler = false,
        analyticsTracker = analyticsTracker,
        analyticsScreenName = screenName,
        analyticsProperties = analyticsProperties,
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

        // Content comes from a shared instance, so every screen renders the same header lambdas.
        item(content = IdPlusSingletons.instance.headerItem)
        item(content = IdPlusSingletons.instance.subheaderItem)

        this.item {
            AppButton(
                modifier = Modifier.padding(bottom = AppTheme.spacing.buttonBottom),
                text = stringResource(StringIds.actionButtonLabel),
                layoutMode = LayoutMode.FLUID,
                imageSize = ImageSize.S,
                variant = ButtonVariant.TEXT,
                onClick = { onButtonClick?.invoke() }
            )
        }

        item(content = IdPlusSingletons.instance.footerItem)

        // Identity list items
        itemsIndexed(identities) { index, identity ->
            IdentityCard(
                imageBitmap = identity.bitmap,
                name = identity.name,
                identifier = if (!identity.alias.isNullOrEmpty()) identity.alias else identity.identifier,
                status = identity.status,
                onClick = { onItemClick?.invoke(index) },
                isLast = index == identities.size - 1
            )
        }
    }

    // Reports the visible list positions once scrolling has settled
    LaunchedEffect(listState) {
        // Emits on start and on every change of the scroll flag, so positions are also reported
        // once after first layout. Debounce drops flag changes that reverse within debounceMillis,
        // and collectLatest drops stale values.
        snapshotFlow { listState.isScrollInProgress }
            .debounce(debounceMillis)
            .collectLatest { isScrolling ->
                if (!isScrolling) {
                    // Each visible position is shifted down by 3 and anything below zero is
                    // dropped, so an empty list can be reported.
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
