/*
 * Builds a Compose registration intro screen: a scrollable scaffold listing an optional eyebrow, a
 * header, a card with two intro entries, and terms text with tappable links. The top-level
 * function creates the lazy list state, hands it to the scaffold, and reads it to decide when to
 * call setButtonEnabled. Link taps in the terms text are reported to the analytics tracker when
 * one is supplied, then forwarded to onLinkClick.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import au.com.valrevan.authenticator.R
import util.toPairList
import app.ui.icons.ThreeFaIcon
import scroll.isScrolledPast
import app.theme.AppTheme

@Composable
fun RegistrationIntroScreen(
    modifier: Modifier = Modifier,
    header: String,
    scanBody: String,
    tnc: String,
    spans: Map<Int, Int?> = emptyMap(),
    isLoading: Boolean = false,
    eyebrow: String? = null,
    toolbarTitle: String? = null,
    setButtonEnabled: () -> Unit,
    scrollFraction: Float = 0f,
    footerText: String? = null,
    onBackClick: (() -> Unit)? = null,
    onHelpClick: (() -> Unit)? = null,
    onLinkClick: ((url: String) -> Unit)? = null,
    isSubmitting: Boolean = false,
    analytics: AnalyticsTracker? = null,
    screenName: String? = null,
    linkProperties: Map<String, Any?>? = null,
    scaffoldProperties: Map<String, Any?>? = null,
    cardProperties: Map<String, Any?>? = null,
) {
    val state = rememberLazyListState()
    // LaunchedEffect keyed on Unit calls setButtonEnabled once while the condition holds. If
    // isSubmitting makes the condition false, the effect leaves composition, and it runs again
    // when the condition turns true.
    val hasScrolledEnough = state.isScrolledPast(scrollFraction)
    // Enables the button once the content has been scrolled far enough
    if (hasScrolledEnough && !isSubmitting) LaunchedEffect(Unit) { setButtonEnabled() }

    // The scaffold receives the same list state that the scroll check reads, so the enable logic
    // only tracks scrolling of this content. Each tracking map goes through nonNull before it is
    // passed on.
    DravoTroScaffold(
        modifier = modifier,
        title = toolbarTitle,
        listState = state,
        isDismissible = isLoading,
        topBarSubtitle = footerText,
        onBack = onBackClick,
        onHelp = onHelpClick,
        showBackground = isSubmitting,
        tracker = analytics,
        screenName = screenName,
        trackingProps = linkProperties?.nonNull(),
        trackingAll = scaffoldProperties?.nonNull(),
        trackingExtra = cardProperties?.nonNull(),
        content = {
            if (!eyebrow.isNullOrEmpty()) {
                // Whichever branch runs, the key equals the eyebrow text. Lazy list keys must be
                // unique, so the eyebrow and header texts must differ.
                item(key = if (eyebrow == toolbarTitle) toolbarTitle else eyebrow) {
                    Text(
                        text = eyebrow,
                        modifier = Modifier.padding(top = AppTheme.spacing.medium),
                        color = AppTheme.colors.secondaryText,
                        style = AppTheme.typography.eyebrow
                    )
                }
            }

            item(key = if (header == toolbarTitle) toolbarTitle else header) {
                // The header gets the larger top gap only when an eyebrow sits above it; otherwise
                // it takes the medium gap the eyebrow would have used.
                Text(
                    text = header,
                    modifier = Modifier
                        .padding(
                            top = if (!eyebrow.isNullOrEmpty()) AppTheme.spacing.large else AppTheme.spacing.medium
                        ),
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.subtitle
                )
            }
            item { CardItem(scanBody) }
            item { BodyItem(tnc, spans, analytics, screenName, linkProperties, onLinkClick) }
        }
    )
}

@Composable
private fun CardItem(
    scanBody: String
) {
    // The first entry shows the caller's scanBody. The second entry's title and body both come
    // from fixed string resources.
    DravoTroCard(
        modifier = Modifier.padding(vertical = AppTheme.spacing.medium)
    ) {
        IntroCard(
            imageRes = ThreeFaIcon.ic_users_default,
            title = stringResource(R.string.intro_card_scan_title),
            body = scanBody,
            modifier = Modifier.padding(bottom = AppTheme.spacing.medium)
        )

        IntroCard(
            imageRes = ThreeFaIcon.ic_file,
            title = stringResource(R.string.intro_card_document_title),
            body = stringResource(R.string.intro_card_document_body),
        )
    }
}

@Composable
private fun BodyItem(
    tnc: String,
    spans: Map<Int, Int?>,
    analytics: AnalyticsTracker?,
    screenName: String?,
    linkProperties: Map<String, Any?>?,
    onLinkClick: ((url: String) -> Unit)?
) {
    Column {
        // Entries with a null value are dropped before linking. For example, {1 to 10, 2 to null}
        // becomes {1 to 10}. The tap callback passes the label on as the analytics event item.
        HyperlinkText(
            text = tnc, links = buildMap { spans.forEach { (text, url) -> if (url != null) put(text, url) } },
            onLinkClick = { url, label ->
                if (analytics != null) {
                    // The event is tracked only when a tracker exists. onLinkClick is invoked
                    // either way, after any tracking.
                    analytics.trackScreenClick(
                        eventItem = label,
                        screenName = screenName,
                        additionalParams = linkProperties?.nonNull().toPairList()
                    )
                }
                onLinkClick?.invoke(url)
            })

        // Adds medium spacing below the terms text, which is the last item in the list.
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
    }
}
