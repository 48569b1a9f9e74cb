/*
 * Holds one composable lambda that draws the "as you entered" string as body text, with the
 * theme's primary text colour and medium bottom padding. As a val on an object, every caller
 * shares the same lambda instance.
 */
package app.mfa.items

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.res2.R
import app.theme.AppTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text

/**
 * Composable lambda singletons used by the MFA layout.
 */
object MfaLayoutSingletons {

    val layoutLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.mfa_as_you_entered),
            modifier = Modifier.Companion.padding(bottom = AppTheme.spacing.medium),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.bodyText
        )
    }
}
