/*
 * Holds one shared composable lambda that draws the decline label inside a row, with localized
 * text and the secondary button style recolored to the inverted body text color.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * Keeping the lambda in an object means one instance is created and every reference reuses it.
 */
object `ComposableSingletons$PermissionRationaleScreenKt` {
    // Decline label shown in the secondary action slot of the rationale screen
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboard_sdk_permission_rationale_decline),
            style = IncodeTheme.typography.secondaryButton.copy(
                color = IncodeTheme.colors.textBodyInvert
            )
        )
    }
}
