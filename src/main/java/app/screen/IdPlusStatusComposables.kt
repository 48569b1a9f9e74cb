/*
 * Supplies two lazy list item lambdas for an ID plus status screen: an intro paragraph, then an
 * info card with a title and body text. Text comes from string resources and styling from
 * AppTheme.
 */
package app.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import biometrics.StringIds

object IdPlusStatusComposables {
    val firstItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(StringIds.id_plus_status_intro),
            Modifier.padding(bottom = AppTheme.spacing.sectionSpacing),
            AppTheme.colors.bodyText,
            style = AppTheme.typography.body
        )
    }

    /**
     * The bodySize parameter receives a color value, AppTheme.colors.helpText. The card gets equal
     * cardSpacing above and below.
     */
    val secondItem: @Composable LazyItemScope.() -> Unit = {
        InfoCard(
            stringResource(StringIds.id_plus_status_info_title),
            stringResource(StringIds.id_plus_status_info_text),
            titleStyle = AppTheme.typography.title,
            bodySize = AppTheme.colors.helpText,
            topPadding = AppTheme.spacing.cardSpacing,
            bottomPadding = AppTheme.spacing.cardSpacing
        )
    }
}
