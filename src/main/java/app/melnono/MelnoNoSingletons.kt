/*
 * Supplies a fixed top bar title and back icon as composable lambdas held in object properties for
 * callers to share.
 */
package app.melnono

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import app.tools.res.ToolsDrawableIds

object MelnoNoSingletons {

    val titleContent: @Composable () -> Unit = {
        Text("Api Counts")
    }

    /**
     * The tint is read from AppTheme.colors each time the lambda composes, not when the object is
     * created.
     */
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            painterResource(ToolsDrawableIds.back),
            "Back",
            tint = AppTheme.colors.topBarContent,
        )
    }
}
