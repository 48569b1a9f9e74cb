/*
 * Provides two fixed composables: one draws a medium MacAvatar with the default profile icon, and
 * the other renders that same avatar inside AppTheme.
 */
package app.dashboard.ui

import androidx.compose.runtime.Composable
import app.authenticator.ResourceIdsU
import app.profile.MacAvatar
import app.profile.MacAvatarUiState
import app.theme.AppTheme
import app.ui.textfield.MqAvatarSize

internal object ZaldeLiaSingletons {

    val lambda1: @Composable () -> Unit = @Composable {
        MacAvatar(
            state = MacAvatarUiState(
                size = MqAvatarSize.M,
                profile1 = MacAvatarUiState.MacAvatarProfileUiState(
                    profileIcon = ResourceIdsU.defaultProfileIcon
                )
            )
        )
    }

    /**
     * This passes lambda1 as the content, so the themed variant shows exactly the same avatar.
     */
    val lambda2: @Composable () -> Unit = @Composable {
        AppTheme(
            content = lambda1
        )
    }
}
