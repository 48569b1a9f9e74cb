package app.auth

import java.io.Serializable

/**
 * Success payload for the result screen after a MAC was unlocked.
 *
 * @param title The title text.
 * @param message The message text.
 * @param mac Entered MAC number.
 * @param forwardToLogin Whether to forward to the login screen.
 * @param canCloseFlow Whether the flow can be closed.
 */
data class SuccessUnlockMacPayload(
        val title: String,
        val message: String,
        val mac: String,
        val forwardToLogin: Boolean,
        val canCloseFlow: Boolean
) : Serializable
