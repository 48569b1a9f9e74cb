/*
 * Draws one or two profile avatars from a MacAvatarUiState. With a second profile, two medium
 * avatars sit in a row, overlapping, with the first on top. Otherwise one large avatar is drawn.
 * Each avatar shows the profile's bitmap if it has one, or else its icon.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.textfield.AvatarContent
import app.ui.textfield.MqAvatarSize
import app.ui.textfield.avatar

/**
 * [MacAvatar] shows a single profile avatar, or two overlapping avatars when a second profile is set.
 */
@Composable
fun MacAvatar(
    modifier: Modifier = Modifier,
    state: MacAvatarUiState
) {
    // Reading the property into a local lets the null check below narrow it for the Row branch.
    val profile2 = state.profile2
    if (profile2 != null) {
        // A negative spacing of 4 dp pulls the second avatar left, so the two overlap by 4 dp. In
        // this branch the caller's modifier goes to the Row.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy((-4).dp)
        ) {
            // zIndex(1f) draws the first avatar above the second where they overlap.
            ProfileAvatar(
                profile = state.profile1,
                size = MqAvatarSize.M,
                modifier = Modifier.zIndex(1f)
            )

            ProfileAvatar(
                profile = profile2,
                size = MqAvatarSize.M
            )
        }
    } else {
        // With no second profile, the caller's modifier is applied straight to the single large
        // avatar.
        ProfileAvatar(
            profile = state.profile1,
            size = MqAvatarSize.L,
            modifier = modifier
        )
    }
}

@Composable
private fun ProfileAvatar(
    modifier: Modifier = Modifier,
    profile: MacAvatarUiState.MacAvatarProfileUiState,
    size: MqAvatarSize
) {
    // The image wins when both an image and an icon are set.
    if (profile.profileImage != null) {
        avatar(
            modifier = modifier,
            type = AvatarContent.Image2(bitmap = profile.profileImage.asImageBitmap()),
            size = size
        )
    } else {
        // Without an image, the icon is drawn; its id defaults to ResourceIds.resourceId when the
        // state gives none.
        avatar(
            modifier = modifier,
            type = AvatarContent.Icon(iconId = profile.profileIcon),
            size = size
        )
    }
}
