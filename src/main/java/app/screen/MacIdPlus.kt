/*
 * Immutable, Serializable value describing one MAC-identified entry: name, user id, MAC, picture,
 * registration status, alias, image and an error flag, all defaulted so any subset can be built.
 */
package app.screen

import androidx.compose.ui.graphics.ImageBitmap
import java.io.Serializable
import dravotro.view.RegistrationStatus

/**
 * Every property is optional; status starts as LOADING unless given.
 */
data class MacIdPlus(
    val name: String? = null,
    val userId: String? = null,
    val mac: String? = null,
    val profilePicture: String? = null,
    val status: RegistrationStatus = RegistrationStatus.LOADING,
    val alias: String? = null,
    val bitmap: ImageBitmap? = null,
    val hasRelativeUserError: Boolean = false,
) : Serializable {
    // The alias is shown when set, otherwise the MAC.
    val displayName: String?
        get() = if (alias.isNullOrEmpty()) mac else alias
}
