/*
 * Builds the pieces of a help screen as composable lambdas: a heading with intro text, a card that
 * lists four illustrated steps, and a fixed-height gap. The lambdas with a LazyItemScope receiver
 * are shaped to serve as lazy list item content. cardItem has a ColumnScope receiver instead and
 * is reached through linkItem, which passes it to DravoTroCard as topContent. All text comes from
 * string resources and nearly all styling from AppTheme.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import biometrics.DrawableIds
import biometrics.StringIds

object HelpScreenComposables {
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing)) {
            // Positional arguments are text, modifier and color, in that order; the style has to
            // be named.
            Text(
                stringResource(StringIds.help_heading),
                Modifier.padding(bottom = AppTheme.spacing.headingSpacing),
                AppTheme.colors.headingText,
                style = AppTheme.typography.heading
            )
            Text(
                stringResource(StringIds.help_intro),
                Modifier.padding(bottom = AppTheme.spacing.sectionSpacing),
                AppTheme.colors.bodyText,
                style = AppTheme.typography.body
            )
        }
    }

    // Card content: a title followed by one row per help step
    val cardItem: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(StringIds.help_card_title),
            Modifier.padding(bottom = AppTheme.spacing.titleSpacing),
            AppTheme.colors.headingText,
            style = AppTheme.typography.title
        )
        Row(modifier = Modifier
            .background(AppTheme.colors.rowBackground)
            .fillMaxWidth()) {
            // Every step row repeats the same background and full-width modifier, so the four rows
            // read as one band. Each passes a 50.dp size to IdCard along with its own drawable and
            // caption.
            IdCard(DrawableIds.help_step_one, 50.dp, stringResource(StringIds.help_step_one))
        }
        Row(modifier = Modifier
            .background(AppTheme.colors.rowBackground)
            .fillMaxWidth()) {
            IdCard(DrawableIds.help_step_two, 50.dp, stringResource(StringIds.help_step_two))
        }
        Row(modifier = Modifier
            .background(AppTheme.colors.rowBackground)
            .fillMaxWidth()) {
            IdCard(DrawableIds.help_step_three, 50.dp, stringResource(StringIds.help_step_three))
        }
        Row(modifier = Modifier
            .background(AppTheme.colors.rowBackground)
            .fillMaxWidth()) {
            IdCard(DrawableIds.help_step_four, 50.dp, stringResource(StringIds.help_step_four))
        }
    }

    /**
     * cardItem has a ColumnScope receiver so that it can be handed directly to DravoTroCard as its
     * content.
     */
    val linkItem: @Composable LazyItemScope.() -> Unit = {
        DravoTroCard(topContent = cardItem)
    }

    /**
     * The 20.dp height is fixed here and does not come from AppTheme.spacing, so changes to theme
     * spacing leave it unchanged.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }
}
