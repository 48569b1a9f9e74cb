/*
 * Holds one composable lambda that shows a localized retry message in themed body text and content
 * colour, with medium bottom padding taken from the app theme spacing.
 */
package app.mfa.items

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res2.R
import app.theme.AppTheme

@Suppress("ClassName")
object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.faqs_modify_payees_retry_message),
            style = AppTheme.typography.bodyText,
            color = AppTheme.colors.contentColor,
            modifier = Modifier.padding(bottom = AppTheme.spacing.medium)
        )
    }
}
