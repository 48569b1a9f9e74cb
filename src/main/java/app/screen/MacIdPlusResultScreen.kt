/*
 * Draws a result screen as lazy list items inside DravoTroScaffold. A header shows the icon, the
 * title and a message, then a card for the pair's first element and one card per string follow.
 * Both the message and the cards depend on the same emptiness test of the pair's string list. Back
 * handling and tracking maps go unchanged to the scaffold. Every card is drawn with UNKNOWN
 * registration status.
 */
package app.screen

import analytics2.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import au.com.valrevan.authenticator.R
import biometrics.StringIds
import dravotro.view.RegistrationStatus

@Composable
fun Content(
    modifier: Modifier = Modifier,
    title: String = "",
    emptyText: String = "",
    listText: String = "",
    screenTitle: String = stringResource(StringIds.resultScreenTitle),
    showBack: Boolean = false,
    result: Pair<MacIdPlus?, List<String>> = Pair(null, emptyList()),
    iconId: Int = R.drawable.ic_macid_result,
    onBack: (() -> Unit)? = null,
    analytics: AnalyticsTracker? = null,
    screenName: String? = null,
    extras: Map<String, Any>? = null,
    additionalExtras: Map<String, Any>? = null,
    trackingExtras: Map<String, Any>? = null,
) {
    // Remembered across recompositions and handed to the scaffold.
    val listState = rememberLazyListState()

    // The leading control exists only when showBack is true, while onBack is always wired; both do
    // nothing if onBack is null.
    DravoTroScaffold(
        modifier = modifier,
        listState = listState,
        title = screenTitle,
        topBarSubtitle = stringResource(R.string.three_fa_mac_id_plus_result_button),
        onLeadingClick = if (showBack) ({ onBack?.invoke() }) else null,
        onBack = { onBack?.invoke() },
        tracker = analytics,
        screenName = screenName,
        trackingProps = extras,
        trackingAll = additionalExtras,
        trackingExtra = trackingExtras,
    ) {
        item {
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
            )

            Text(
                text = title,
                modifier = Modifier.padding(top = AppTheme.spacing.large),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )

            // With two strings in the list, listText shows; with none, emptyText shows.
            Text(
                text = if (result.second.isNotEmpty()) listText else emptyText,
                modifier = Modifier.padding(top = AppTheme.spacing.small, bottom = AppTheme.spacing.xLarge),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }

        // With an empty list no cards appear, even if the first element is non-null.
        if (result.second.isNotEmpty()) {
            item {
                // Falls back to an empty name when the first element or its displayName is null.
                MacIdCard(
                    name = result.first?.displayName.orEmpty(),
                    image = result.first?.bitmap,
                    regStatus = RegistrationStatus.UNKNOWN,
                )
            }

            // Only the last card gets the section divider; with three strings, index 2 does.
            itemsIndexed(result.second) { idx, mac ->
                MacIdCard(
                    name = mac,
                    regStatus = RegistrationStatus.UNKNOWN,
                    feedSectionDivider = idx == result.second.lastIndex,
                )
            }
        }
    }
}
