/*
 * Holds two prebuilt card contents for the ID selection screen, each drawing an IdCard with its
 * own icon and localized title.
 */
package app.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import biometrics.DrawableIds
import biometrics.StringIds

object RegistrationSelectIdSingletons {
    /**
     * Stored as object fields, so each card reuses the same lambda instance on every
     * recomposition.
     */
    val dravoTroCardTitleContent: @Composable ColumnScope.() -> Unit = { IdCard(this, iconId = DrawableIds.selectIdFirstOptionIcon, title = stringResource(StringIds.selectIdFirstOptionTitle)) }
    val dravoTroCardHintContent: @Composable ColumnScope.() -> Unit = { IdCard(this, iconId = DrawableIds.selectIdSecondOptionIcon, title = stringResource(StringIds.selectIdSecondOptionTitle)) }
}
