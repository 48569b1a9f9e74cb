package app.auth

import java.io.Serializable

/**
 * Success payload for the result screen after a MAC was sent.
 *
 * @param title The title text.
 * @param message The message text.
 * @param email Email address that the MAC was sent to.
 * @param forwardToLogin Whether to forward to the login screen.
 * @param canCloseFlow Whether the flow can be closed.
 */
data class SuccessMacSentPayload(
        val title: String,
        val message: String,
        val email: String,
        val forwardToLogin: Boolean,
        val canCloseFlow: Boolean
) : Serializable
