package app.auth

import java.io.Serializable

/**
 * Success payload for the result screen after a password reset.
 *
 * @param title The title text.
 * @param message The message text.
 * @param mac MAC number used to reset the password.
 * @param password Password that was entered as the new password.
 * @param forwardToLogin Whether to forward to the login screen.
 * @param canCloseFlow Whether the flow can be closed.
 */
data class SuccessPasswordResetPayload(
        val title: String,
        val message: String,
        val mac: String,
        val password: String,
        val forwardToLogin: Boolean,
        val canCloseFlow: Boolean
) : Serializable
