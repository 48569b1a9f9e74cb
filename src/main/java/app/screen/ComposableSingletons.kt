/*
 * Supplies a prebuilt composable for the soft lock screen's top app bar title. It fills the row's
 * width, applies the theme's horizontal screen padding, and draws the localized soft-lock title in
 * the theme's title style and top bar content color.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import biometrics.StringIds

/**
 * The lambda is held as one stored value in this object, so every reference gets the same
 * instance.
 */
object ComposableSingletons {
    // Title content of the soft lock screen's top app bar
    val topAppBarLambda: @Composable RowScope.() -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        val modifier1 = modifier.padding(horizontal = AppTheme.spacing.screenHorizontal)
        val s = stringResource(StringIds.softLockTitle)
        val textStyle: TextStyle = AppTheme.typography.title
        Text(s, modifier1, AppTheme.colors.topBarContent, style = textStyle)
    }
}
