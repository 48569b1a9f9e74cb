package app.pendingtasks

/**
 * Outcome of a login attempt. throwable defaults to null when no error is passed.
 */
private data class LoginResult(val success: Boolean, val throwable: Throwable? = null)
