/*
 * Lays out three InfoCards whose titles and bodies come from string resources, with a divider
 * between each pair. All three cards share the same title and body styles. There is no container
 * of its own, so the cards and dividers go straight into whatever layout the caller places this
 * in.
 */
package app.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import app.ui.textfield.divider as AppDivider
import biometrics.StringIds

/**
 * height is each card's top padding. space is the bottom padding of the first two cards, and
 * finalContent is the bottom padding of the last.
 */
@Composable
fun PlusCard(
    height: Dp = AppTheme.spacing.large,
    space: Dp = AppTheme.spacing.medium,
    finalContent: Dp = AppTheme.spacing.small
) {
    InfoCard(
        title = stringResource(StringIds.plusCardFirstTitle),
        body = stringResource(StringIds.plusCardFirstSubtitle),
        titleStyle = AppTheme.typography.title,
        bodyStyle = AppTheme.typography.body,
        topPadding = height,
        bottomPadding = space
    )

    // The divider has only bottom padding, so the gap above it comes from the previous card's
    // bottom padding.
    AppDivider(
        Modifier.padding(
            bottom = AppTheme.spacing.sectionSpacing,
        )
    )

    InfoCard(
        title = stringResource(StringIds.plusCardSecondTitle),
        body = stringResource(StringIds.plusCardSecondSubtitle),
        titleStyle = AppTheme.typography.title,
        bodyStyle = AppTheme.typography.body,
        topPadding = height,
        bottomPadding = space
    )

    AppDivider(
        Modifier.padding(
            bottom = AppTheme.spacing.sectionSpacing,
        )
    )

    // The last card takes finalContent instead of space, and no divider follows it.
    InfoCard(
        title = stringResource(StringIds.plusCardThirdTitle),
        body = stringResource(StringIds.plusCardThirdSubtitle),
        titleStyle = AppTheme.typography.title,
        bodyStyle = AppTheme.typography.body,
        topPadding = height,
        bottomPadding = finalContent
    )
}
