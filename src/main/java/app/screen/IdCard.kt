/*
 * Provides an ID choice card: a row body with an icon and a label, and a wrapper that puts that
 * body in the bottom slot of DravoTroCard, with the title as the tracked element name.
 */
package app.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import analytics2.AnalyticsTracker
import app.theme.AppTheme
import androidx.compose.material.Text

@Composable
fun RowScope.IdCard(@DrawableRes icon: Int, iconSize: Dp? = null, title: String) {
    // The image has no content description, so accessibility relies on the label. A null iconSize
    // keeps the painter's own size.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = (if (iconSize == null) Modifier else Modifier.size(iconSize))
            .padding(end = AppTheme.spacing.iconSpacing)
            .align(Alignment.CenterVertically),
    )
    // The semantics description replaces the visible title for accessibility, so a title of
    // Passport is read as "Select Passport".
    Text(
        text = title,
        color = AppTheme.colors.primaryText,
        style = AppTheme.typography.label,
        modifier = Modifier.align(Alignment.CenterVertically)
            .semantics { contentDescription = "Select $title" }
    )
}

/** A card of one kind of ID to choose: its icon and [title]; a tap is tracked under [title], then [onClick] runs. */
@Composable
fun IdCard(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    analytics: AnalyticsTracker? = null,
    screenName: String? = null,
    eventParams: Map<String, Any?>? = null,
    type: IdCardType,
) {
    // eventParams is reduced with nonNull() to the non-null-valued map that DravoTroCard takes.
    // Only the bottom slot is filled, using the icon from type and the default icon size.
    DravoTroCard(
        modifier = modifier,
        onClick = onClick,
        analytics = analytics,
        screenName = screenName,
        elementName = title,
        properties = eventParams?.nonNull(),
        bottomContent = { IdCard(icon = type.icon, title = title) }
    )
}
