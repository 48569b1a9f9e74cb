/*
 * Holds the composable body of the forced-upgrade screen: an image, a title and a message stacked
 * and centred over the theme background. It is a lambda that receives the padding values from its
 * host.
 */
package app.forcedupgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import au.com.valrevan.authenticator.R
import app.theme.AppTheme

object ForcedUpgradeComposables {
    /**
     * Only the bottom padding from the host is applied; the top and side values are ignored.
     */
    val content: @Composable (PaddingValues) -> Unit =
        { paddingValues ->
            Box(
                modifier =
                    Modifier
                        .background(AppTheme.colors.background)
                        .padding(bottom = paddingValues.calculateBottomPadding()),
                contentAlignment = Alignment.Center,
            ) {
                // Centres the image and the two text blocks vertically and horizontally.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Null content description marks the image as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(id = R.drawable.forced_upgrade_image),
                        contentDescription = null,
                        modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                    )
                    Text(text = stringResource(R.string.forced_upgrade_title), color = AppTheme.colors.text, textAlign = TextAlign.Center, style = AppTheme.typography.title)
                    // Secondary-colour message with large side and small top spacing from the
                    // title.
                    Text(
                        text = stringResource(R.string.forced_upgrade_message),
                        modifier = Modifier.padding(start = AppTheme.spacing.large, end = AppTheme.spacing.large, top = AppTheme.spacing.small),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
}
