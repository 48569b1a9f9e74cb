package app.profile

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import app.ui.textfield.MqAvatarSize
import au.com.valrevan.oneui.compose.ResourceIds

/**
 * [MacAvatarUiState] is UI state for [MacAvatar].
 */
data class MacAvatarUiState(
    val size: MqAvatarSize,
    val profile1: MacAvatarProfileUiState,
    val profile2: MacAvatarProfileUiState? = null
) {

    /**
     * [MacAvatarProfileUiState] is a single profile, shown as an image or, without one, as an icon.
     */
    data class MacAvatarProfileUiState(
        val profileImage: Bitmap? = null,
        @DrawableRes
        val profileIcon: Int = ResourceIds.resourceId
    )
}
