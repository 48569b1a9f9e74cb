package app.dashboard.ui

import androidx.compose.runtime.Composable
import app.authenticator.ResourceIdsU
import app.profile.Avatar
import app.profile.AvatarUiState
import app.theme.ThemedSurface
import app.ui.textfield.AvatarSize

internal object ZaldeLiaSingletons {

    /**
     * Kept in an object so the lambda is built once and the same instance is reused on every
     * composition.
     */
    val lambda1: @Composable () -> Unit = @Composable {
        Avatar(
            uiState = AvatarUiState(
                size = AvatarSize.M,
                profile1 = AvatarUiState.AvatarProfileUiState(
                    profileIcon = ResourceIdsU.defaultProfileIcon
                )
            )
        )
    }

    /**
     * Passes the same lambda1 instance as content instead of building a new avatar lambda each
     * time.
     */
    val lambda2: @Composable () -> Unit = @Composable {
        ThemedSurface(
            content = lambda1
        )
    }
}
