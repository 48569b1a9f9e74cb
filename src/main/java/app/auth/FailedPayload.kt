package app.auth

import app.error.LoginErrorType
import java.io.Serializable

/**
 * Failed payload for the result screen.
 *
 * @param recoverError The login error type that gets recovered from.
 */
data class FailedPayload(val recoverError: LoginErrorType) : Serializable
