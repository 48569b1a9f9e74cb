package app.mfa.items

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res2.R
import app.theme.AppTheme

/**
 * The heading over the accounts of a variable rate review request (HeaderItem).
 */
@Composable
internal fun HeaderContent() {
    Text(
        stringResource(R.string.mfa_vrr_accounts_header),
        modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
        color = AppTheme.colors.primaryText,
        style = AppTheme.typography.bodyText
    )
}
