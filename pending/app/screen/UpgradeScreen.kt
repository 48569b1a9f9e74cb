package app.screen

import analytics2.AnalyticsTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.textfield.AppButton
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
    // Remembered across recompositions, so the list keeps its scroll position.
    val scrollState = rememberLazyListState()
    // Loading is fixed to false and both dividers are hidden. The other arguments are passed
    // through unchanged.
    DravoTroScaffold(
        modifier = modifier,
        lazyListState = scrollState,
        isLoading = false,
        supportText = supportText,
        legalText = legalText,
        onBackClick = onBackClick,
        onCloseClick = onCloseClick,
        onHelpClick = onHelpClick,
        showTopDivider = false,
        showBottomDivider = false,
        analyticsTracker = analyticsTracker,
        screenName = screenName,
        eventParams = eventParams,
        screenParams = screenParams,
        userParams = userParams,
    ) {
        // The title is always the first item.
        item {
            Text(
                text = pageTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacing.itemGap),
                color = AppTheme.colors.textPrimary,
                textAlign = d3.j_2.h(d3.j_2.b.a()),
                style = AppTheme.typography.headline,
            )
        }
        // Only a null subtitle skips this item. Its top padding separates it from the title.
        subtitle?.let { message ->
            item {
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spacing.sectionGap, bottom = AppTheme.spacing.itemGap),
                    color = AppTheme.colors.textSecondary,
                    textAlign = d3.j_2.h(d3.j_2.b.a()),
                    style = AppTheme.typography.body,
                )
            }
        }
        // Like the subtitle, the body item is left out only when body is null.
        body?.let { message ->
            item {
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppTheme.spacing.itemGap),
                    color = AppTheme.colors.textSecondary,
                    textAlign = d3.j_2.h(d3.j_2.b.a()),
                    style = AppTheme.typography.body,
                )
            }
        }
        // The button appears only when buttonText is non-null. A null onButtonClick still shows
        // the button, but tapping it does nothing.
        buttonText?.let {
            item {
                AppButton(
                    Modifier.padding(bottom = AppTheme.spacing.buttonGap),
                    LayoutMode.FULL,
                    ImageSize.S,
                    it,
                    variant = ButtonVariant.TEXT,
                    onClick = { onButtonClick?.invoke() }
                )

            }
        }
        // Runs last inside the same list scope, so any items it adds appear below the button. A
        // null value adds nothing.
        extraContent?.invoke(this)
    }
}
